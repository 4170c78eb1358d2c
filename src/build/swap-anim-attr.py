#!/usr/bin/env python3
"""Give the anim type the type id 0x01, as aapt2 does: the code passes anim ids in aapt2's numbering
(0x7f01xxxx) to setCustomAnimations, but aapt 1 always puts attr at 0x01. public.xml pins those anims
at their entry indices under the type id aapt 1 gives anim; this swaps the type ids of anim and attr
in aapt 1's output, consistently: resources.arsc and every compiled XML file in the APK (entries
stay as they are, resources.arsc stays STORED), the app's R.java and R.txt (which gen-r.py reads).
The runtime does not care which type id attr has (aapt2 builds have it at 0x04 or so).
Usage: swap-anim-attr.py APK R_JAVA R_TXT
"""
import re, struct, sys, zipfile

apk, r_java, r_txt = sys.argv[1:]
TYPE_SPEC, TYPE, XML, XML_RES_MAP, XML_START_ELEMENT, XML_CDATA = 0x0202, 0x0201, 0x0003, 0x0180, 0x0102, 0x0104
REF_TYPES = {0x01, 0x02, 0x07, 0x08}   # Res_value TYPE_REFERENCE, _ATTRIBUTE, _DYNAMIC_REFERENCE, _DYNAMIC_ATTRIBUTE

with zipfile.ZipFile(apk) as z:
    infos = z.infolist()
    files = {i.filename: bytearray(z.read(i)) for i in infos}
arsc = files['resources.arsc']

def chunks(b, start, end):
    """-> (offset, type, header size, size) of each chunk in b[start:end]"""
    while start < end:
        t, hs, size = struct.unpack_from('<HHI', b, start)
        yield start, t, hs, size
        start += size

# the one package chunk: its header names the type string pool (type id = pool index + 1)
table_hs = struct.unpack_from('<H', arsc, 2)[0]
pkg, _, pkg_hs, pkg_size = [c for c in chunks(arsc, table_hs, len(arsc)) if c[1] == 0x0200][0]
pool = pkg + struct.unpack_from('<I', arsc, pkg + 268)[0]
_, pool_hs, _, count, _, flags, strings = struct.unpack_from('<HHIIIII', arsc, pool)
offsets = pool + pool_hs
def type_name(i):   # type names are short: one length byte (UTF-8: chars, bytes) or one length char (UTF-16)
    p = pool + strings + struct.unpack_from('<I', arsc, offsets + 4 * i)[0]
    if flags & 0x100:
        return arsc[p + 2:p + 2 + arsc[p + 1]].decode()
    return arsc[p + 2:p + 2 + 2 * arsc[p]].decode('utf-16-le')
names = [type_name(i) for i in range(count)]
A, B = names.index('anim') + 1, 1
if A == B:                                     # this aapt output was swapped already
    sys.exit()
assert names[B - 1] == 'attr', names

def swap(v):
    """resource id of type A <-> type B (package 0x7f); any other value unchanged"""
    return v ^ ((A ^ B) << 16) if v >> 24 == 0x7f and (v >> 16 & 0xff) in (A, B) else v

def fix_ids(b, p):
    struct.pack_into('<I', b, p, swap(struct.unpack_from('<I', b, p)[0]))

def fix_value(b, p):
    """Res_value at p: remap its data if it is a reference"""
    if b[p + 3] in REF_TYPES:
        fix_ids(b, p + 4)

def check_order(ids, where):
    """attr lists (bag keys, XML attributes, styleables) are looked up sorted: the swap must keep their order"""
    if sorted(ids) == ids and sorted(map(swap, ids)) != list(map(swap, ids)):
        sys.exit('swap-anim-attr: the swap breaks the sorted order of ' + where)

# resources.arsc: swap the two type names, the typeSpec/type ids, remap every reference in entries
o1, o2 = offsets + 4 * (A - 1), offsets + 4 * (B - 1)
arsc[o1:o1 + 4], arsc[o2:o2 + 4] = arsc[o2:o2 + 4], arsc[o1:o1 + 4]
for c, t, hs, size in chunks(arsc, pkg + pkg_hs, pkg + pkg_size):
    if t in (TYPE_SPEC, TYPE) and arsc[c + 8] in (A, B):
        arsc[c + 8] ^= A ^ B
    if t != TYPE:
        continue
    assert arsc[c + 9] == 0, 'sparse or offset16 type chunk'
    n, entries = struct.unpack_from('<II', arsc, c + 12)
    for eo in struct.unpack_from('<%dI' % n, arsc, c + hs):
        if eo == 0xFFFFFFFF:
            continue
        e = c + entries + eo
        esize, eflags = struct.unpack_from('<HH', arsc, e)
        if not eflags & 1:                     # simple entry: one Res_value
            fix_value(arsc, e + esize)
            continue
        fix_ids(arsc, e + 8)                    # bag: parent, then (key, Res_value) pairs
        maps = range(e + esize, e + esize + 12 * struct.unpack_from('<I', arsc, e + 12)[0], 12)
        check_order([struct.unpack_from('<I', arsc, m)[0] for m in maps], 'a bag')
        for m in maps:
            fix_ids(arsc, m)
            fix_value(arsc, m + 4)

# compiled XML files: the resource map (attribute name ids), attribute and CDATA typed values
for name, b in files.items():
    if name == 'resources.arsc' or b[:4] != b'\x03\x00\x08\x00':
        continue
    res_map = []
    for c, t, hs, size in chunks(b, 8, len(b)):
        if t == XML_RES_MAP:
            res_map = list(struct.unpack_from('<%dI' % ((size - hs) // 4), b, c + hs))
            for p in range(c + hs, c + size, 4):
                fix_ids(b, p)
        elif t == XML_START_ELEMENT:
            start, asize, acount = struct.unpack_from('<HHH', b, c + hs + 8)
            attrs = range(c + hs + start, c + hs + start + asize * acount, asize)
            keys = [struct.unpack_from('<I', b, a + 4)[0] for a in attrs]
            check_order([res_map[i] for i in keys if i < len(res_map)], name)
            for a in attrs:
                fix_value(b, a + 12)
        elif t == XML_CDATA:
            fix_value(b, c + hs + 4)

with zipfile.ZipFile(apk, 'w') as z:          # each entry keeps its ZipInfo: resources.arsc stays STORED
    for i in infos:
        z.writestr(i, bytes(files[i.filename]))

# R.java and R.txt: every 0x7f id literal (ids and styleable arrays; styleable order checked on R.txt)
for path in (r_java, r_txt):
    with open(path) as fh:
        text = fh.read()
    if path == r_txt:
        for arr in re.findall(r'^int\[\] styleable (\S+ \{.*\})', text, re.M):
            check_order([int(x, 16) for x in re.findall(r'0x[0-9a-f]+', arr)], 'styleable ' + arr.split()[0])
    text = re.sub(r'\b0x7f[0-9a-f]{6}\b', lambda m: '0x%08x' % swap(int(m.group(), 16)), text)
    with open(path, 'w') as fh:
        fh.write(text)
print('swap-anim-attr: anim 0x%02x <-> attr 0x%02x in %s, R.java, R.txt' % (A, B, apk))
