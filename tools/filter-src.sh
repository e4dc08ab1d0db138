#!/usr/bin/env bash
# Copies src/main/java to target/filtered-src, leaving out the files named in
# tools/build-excludes.txt (paths below src/main/java, one a line, # comments):
# the first-commit files that can't compile.
set -euo pipefail
BASEDIR=$1
OUT=$2/filtered-src
LIST=$BASEDIR/tools/build-excludes.txt
rm -rf "$OUT"
mkdir -p "$OUT"
cd "$BASEDIR/src/main/java"
find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort > "$2/all-sources.txt"
if [ -f "$LIST" ]; then
  sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$LIST" | sort -u > "$2/excluded-sources.txt"
else
  : > "$2/excluded-sources.txt"
fi
comm -23 "$2/all-sources.txt" "$2/excluded-sources.txt" | while read -r f; do
  mkdir -p "$OUT/$(dirname "$f")"
  cp -p "$f" "$OUT/$f"
done
echo "[filter-src] $(comm -23 "$2/all-sources.txt" "$2/excluded-sources.txt" | wc -l) of $(wc -l < "$2/all-sources.txt") source files in the build"
