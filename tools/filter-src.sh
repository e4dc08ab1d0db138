#!/usr/bin/env bash
# Copies src/main/java to target/filtered-src, leaving out the files named in
# tools/build-excludes.txt (paths below src/main/java, one a line, # comments):
# the files that don't compile yet. The list only shrinks.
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
# tools/pending-src: placeholders that let the base classes compile while the classes they name
# are still out of the build. One is copied only while no built source of the same path stands.
if [ -d "$BASEDIR/tools/pending-src" ]; then
  (cd "$BASEDIR/tools/pending-src" && find . -type f | sed 's#^\./##') | while read -r p; do
    b=${p%.*}
    if ! ls "$OUT/$b".* >/dev/null 2>&1; then
      mkdir -p "$OUT/$(dirname "$p")"; cp -p "$BASEDIR/tools/pending-src/$p" "$OUT/$p"
    fi
  done
fi
echo "[filter-src] $(comm -23 "$2/all-sources.txt" "$2/excluded-sources.txt" | wc -l) of $(wc -l < "$2/all-sources.txt") source files in the build"
