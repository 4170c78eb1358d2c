#!/usr/bin/env bash
# Called by exec-maven-plugin at generate-sources:  sources.sh <basedir> <out>
# Links every .java/.kt file of src/main/java and stubs/ into <out>, less the files that
# src/build/excluded-sources.txt names (one repo-relative path a line; '#' starts a comment).
# Both compilers read <out>, so that list is the one list of what is not in the build yet.
set -euo pipefail
BASE=$1; OUT=$2
LIST=$BASE/src/build/excluded-sources.txt
rm -rf "$OUT"; mkdir -p "$OUT"
cd "$BASE"
n=0
while IFS= read -r f; do
  case "$f" in src/main/java/*) rel=${f#src/main/java/} ;; stubs/*) rel=${f#stubs/} ;; *) continue ;; esac
  mkdir -p "$OUT/$(dirname "$rel")"
  ln -s "$BASE/$f" "$OUT/$rel"; n=$((n + 1))
done < <(find src/main/java stubs -type f \( -name '*.java' -o -name '*.kt' \) 2>/dev/null | sort \
           | grep -vxF -f <(sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$LIST" | grep -v '^$'))
echo "sources: $n files in the build, $(grep -c '^src/' "$LIST") left out ($LIST)"
