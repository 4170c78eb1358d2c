#!/usr/bin/env python3
"""Rewrite unzipped AAR res/ trees (in place, under target/) so Debian's aapt 1 (Android 10) accepts them.
aapt2-era AARs use constructs aapt 1 does not know:
  * <id name="x"/>                    -> <item type="id" name="x"/>
  * <macro name="m">value</macro>     -> removed, every @macro/m replaced by its value
  * duplicate <attr> in one <declare-styleable> -> second one dropped
  * attributes of API > 29 (android:lStar ...) -> dropped from styleables / xml files
  * <dimen>30%</dimen>                -> <item type="dimen">30%</item>
  * format="..." on android:* attrs inside a styleable -> dropped
  * @id/x in layouts etc. (forward references) -> @+id/x
  * res dirs qualified -v30 and up (refer to API 30+ framework resources) -> deleted
Usage: aar-res-fix.py RES_DIR...
"""
import os, re, sys

import shutil
dirs = sys.argv[1:]
for d in dirs:
    for sub in os.listdir(d):
        if re.search(r'-v(3\d|[4-9]\d)\b', sub):
            shutil.rmtree(os.path.join(d, sub))
files = []
for d in dirs:
    for root, _, names in os.walk(d):
        files += [os.path.join(root, n) for n in names if n.endswith('.xml')]

MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>\s*', re.S)
macros = {}
texts = {}
for f in files:
    with open(f, encoding='utf-8') as fh:
        t = fh.read()
    texts[f] = t
    if '/values' in f:
        for m in MACRO.finditer(t):
            macros[m.group(1)] = m.group(2).strip()

def expand(v, depth=0):
    return re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: expand(macros[m.group(1)], depth + 1) if depth < 20 else m.group(0), v)

# framework attributes newer than the framework-res.apk (API 29) that aapt is given
NEW_ANDROID_ATTRS = {'lStar'}

def fix_styleables(t):
    def fix_one(m):
        body = m.group(2)
        seen = set()
        def attr(a):
            name = a.group(1)
            if name in seen or name.split(':')[-1] in NEW_ANDROID_ATTRS and name.startswith('android:'):
                return ''
            seen.add(name)
            if name.startswith('android:'):   # aapt 1: a framework attr may not be given a format again
                return re.sub(r'\s+format="[^"]*"', '', a.group(0))
            return a.group(0)
        body = re.sub(r'<attr\b[^>]*?name="([^"]+)"[^>]*?(?:/>|>.*?</attr>)', attr, body, flags=re.S)
        return m.group(1) + body + m.group(3)
    return re.sub(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', fix_one, t, flags=re.S)

changed = 0
for f, t in texts.items():
    o = t
    if '/values' in f:
        t = MACRO.sub('', t)
        t = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
        t = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', t)
        t = fix_styleables(t)
        # aapt 1 accepts fractions only as <item type="dimen">
        t = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', t)
        # top-level re-declarations of new framework attrs, e.g. <attr name="android:lStar"/>
        for a in NEW_ANDROID_ATTRS:
            t = re.sub(r'\s*<attr\s+name="android:%s"\s*/>' % a, '', t)
    else:
        t = t.replace('"@id/', '"@+id/')
    if '@macro/' in t:
        t = expand(t)
    for a in NEW_ANDROID_ATTRS:
        t = re.sub(r'\s+android:%s="[^"]*"' % a, '', t)
    if t != o:
        with open(f, 'w', encoding='utf-8') as fh:
            fh.write(t)
        changed += 1
print(f"aar-res-fix: {len(files)} xml files, {len(macros)} macros, {changed} files rewritten")
