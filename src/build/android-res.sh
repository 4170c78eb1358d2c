#!/usr/bin/env bash
# Called by exec-maven-plugin at generate-sources:  android-res.sh <basedir> <target>
#  1. unzips every AAR that maven-dependency-plugin:copy-dependencies put in target/aar-files
#     (res fixed up for aapt 1 by aar-res-fix.py), and copies their classes into target/classes
#  2. Debian's aapt: app R.java + R.txt + resources apk (target/app-resources.apk) from app res + all AAR res
#  3. swap-anim-attr.py: anim gets type id 0x01 (attr takes anim's), as in aapt2's numbering the code uses
#  4. gen-r.py: one small R.java per AAR package with the app's final ids
set -euo pipefail
HERE=$(cd "$(dirname "$0")" && pwd)
BASE=$1; TARGET=$2
AAR_FILES=$TARGET/aar-files
AAR_DIR=$TARGET/aar
GEN=$TARGET/generated-sources/r
CLASSES=$TARGET/classes
APK=$TARGET/app-resources.apk
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

mkdir -p "$CLASSES" "$AAR_DIR"
# drop unpacked AARs that are no longer dependencies
for d in "$AAR_DIR"/*/; do
  [ -d "$d" ] || continue
  n=$(basename "$d"); [ -f "$AAR_FILES/$n.aar" ] || rm -rf "$d"
done
AARS=()
for a in "$AAR_FILES"/*.aar; do
  n=$(basename "$a" .aar); out=$AAR_DIR/$n; AARS+=("$out")
  if [ ! -f "$out/.done" ]; then
    rm -rf "$out"; mkdir -p "$out"
    unzip -qo "$a" -d "$out" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' 2>/dev/null || true
    if [ -d "$out/res" ]; then python3 "$HERE/aar-res-fix.py" "$out/res"; fi
    for j in "$out/classes.jar" "$out"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$CLASSES" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true
    done
    touch "$out/.done"
  fi
done

RES_ARGS=()
for out in "${AARS[@]}"; do
  if [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ]; then RES_ARGS+=(-S "$out/res"); fi
done
rm -rf "$GEN"; mkdir -p "$GEN" "$TARGET/r-txt"
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" --output-text-symbols "$TARGET/r-txt" \
  -F "$APK"
python3 "$HERE/swap-anim-attr.py" "$APK" "$GEN/com/evroria/vpn/R.java" "$TARGET/r-txt/R.txt"
python3 "$HERE/gen-r.py" "$TARGET/r-txt/R.txt" "$GEN" "${AARS[@]}"
echo "android-res: $APK, $(find "$GEN" -name R.java | wc -l) R.java files, $((${#RES_ARGS[@]} / 2)) AAR res dirs"
# copy-dependencies refills this on every build, so versions that left the dependency tree do not linger
rm -rf "$AAR_FILES"
