#!/usr/bin/env bash
# Android step of the Maven build, run by exec-maven-plugin in generate-sources:
#
#   android-res.sh <basedir> <builddir> <app.package> <extra R packages, colon separated> [libraryRes true|false]
#
# Inputs, written by maven-dependency-plugin:build-classpath in the initialize phase:
#   <builddir>/android/aars-main.txt   AARs of scope compile+runtime, Maven order (dependents first)
#   <builddir>/android/aars-test.txt   AARs of scope test (a superset)
#   <builddir>/android/jars-{compile,runtime,test}.txt   the plain jars (for kotlinc's class path)
# Steps:
#   1. installs Debian's aapt + android-framework-res when missing (as root, with apt-get);
#   2. unpacks every AAR and copies its classes.jar + libs/*.jar into target/classes (test-only
#      AARs such as Robolectric's androidx.test:monitor into target/test-classes): Maven never
#      puts an .aar on a class path; writes kotlinc argument files with an explicit -classpath;
#   3. copies each AAR's res/ (minus -vNN folders above API 29) rewriting aapt2-only syntax;
#   4. runs aapt once over src/main/res + the AAR res/ folders (app first = wins) + assets:
#        - R.java for the app package into target/generated-sources/aapt, and an R for every
#          AAR package and every extra package with the same ids (R_MODE=subclass: tiny R classes
#          extending the app's; R_MODE=copies: aapt --extra-packages full copies),
#        - target/android/resources.ap_ + target/android/AndroidManifest.xml, which Robolectric
#          reads through com/android/tools/test_config.properties.
# Skips all work when nothing it reads has changed (target/android/stamp).
set -euo pipefail

BASEDIR=$1
BUILD=$2
APP_PKG=$3
EXTRA_PKGS=${4:-}
LIB_RES=${5:-true}   # false: the app's res/ already holds the libraries' resources (e.g. a decoded APK)

FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AND=$BUILD/android
GEN=$BUILD/generated-sources/aapt
CLASSES=$BUILD/classes
TEST_CLASSES=$BUILD/test-classes
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
APP_ASSETS=$BASEDIR/src/main/assets
# AAR res/ sub-folders whose qualifier needs a newer framework than aapt's API 29 one (values-v31 ...)
MAX_API=${AAPT_MAX_API:-29}

log() { echo "[android-res] $*"; }

# ---------- 1. tools ----------
if ! command -v aapt >/dev/null 2>&1 || [ ! -f "$FRAMEWORK_RES" ]; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null 2>&1; then
    log "installing aapt + android-framework-res with apt-get"
    export DEBIAN_FRONTEND=noninteractive
    apt-get install -y -q aapt android-framework-res >/dev/null 2>&1 \
      || { apt-get update -q >/dev/null && apt-get install -y -q aapt android-framework-res >/dev/null; }
  else
    echo "[android-res] ERROR: need 'aapt' and $FRAMEWORK_RES: sudo apt-get install aapt android-framework-res" >&2
    exit 1
  fi
fi

mkdir -p "$AND" "$GEN" "$CLASSES" "$TEST_CLASSES"

read_list() { [ -s "$1" ] && { tr ':' '\n' < "$1"; echo; } | sed '/^$/d' || true; }
mapfile -t MAIN_AARS < <(read_list "$AND/aars-main.txt")
mapfile -t TEST_AARS < <(read_list "$AND/aars-test.txt")

# ---------- up to date? ----------
STAMP=$AND/stamp
stamp_now() {
  {
    echo "$APP_PKG $EXTRA_PKGS $MAX_API $LIB_RES ${R_MODE:-subclass}"
    sha1sum "$0" "$MANIFEST"
    cat "$AND"/aars-*.txt "$AND"/jars-*.txt 2>/dev/null
    { find "$APP_RES" "$APP_ASSETS" -type f -printf '%p %s %T@\n' 2>/dev/null || true; } | sort
  } | sha1sum | cut -d' ' -f1
}
NOW=$(stamp_now)
if [ -f "$STAMP" ] && [ "$(cat "$STAMP")" = "$NOW" ] && [ -f "$AND/resources.ap_" ] \
   && [ -f "$CLASSES/.aar-classes" ] && [ -f "$TEST_CLASSES/.aar-classes" ] && [ -f "$AND/kotlinc-test.args" ]; then
  log "up to date"
  exit 0
fi

# ---------- 2. unpack AARs ----------
# folder name for an AAR: <last two group segments>.<artifact>-<version> (androidx.core:core and
# androidx.test:core share the file name core-1.7.0.aar)
aar_name() { echo "$1" | awk -F/ '{ print $(NF-4) "." $(NF-3) "." $(NF-2) "-" $(NF-1) }'; }
unpack() { # $1 = aar file -> echo its unpack dir
  local aar=$1 name dir
  name=$(aar_name "$aar")
  dir=$AND/aar/$name
  if [ ! -f "$dir/.unpacked" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    touch "$dir/.unpacked"
  fi
  echo "$dir"
}
copy_classes() { # $1 = unpack dir, $2 = destination class folder
  local j
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$2"
  done
  # a module-info.class at the root of target/classes would make javac compile the app as a module
  rm -rf "$2/module-info.class" "$2/META-INF/MANIFEST.MF" "$2/META-INF/versions"
  return 0
}
# Rewrite aapt2-only resource syntax of an AAR's res/ copy into what aapt v1 accepts.
sanitize_res() {
  local d=$1
  # <id name=x/> -> <item type="id" name=x/>; no format= on framework attrs in declare-styleable;
  # percentage dimens (aapt2 stores them as fractions) -> <item type="dimen" format="fraction">
  find "$d" -path '*/values*' -name '*.xml' -exec sed -i \
    -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
    -e 's#<attr name="\(android:[^"]*\)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="\([^"]*\)">\([-0-9.]*%p\{0,1\}\)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
  # <macro name=x>value</macro> (aapt2, Material 1.7+): inline every @macro/x, drop the definitions
  if grep -rqs '<macro ' "$d"; then
    find "$d" -name '*.xml' -print0 | xargs -0 perl -0777 -i -e '
      my %m; my @f = @ARGV;
      for my $f (@f) { open my $h, "<", $f or next; local $/; my $t = <$h>;
        while ($t =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}sg) { $m{$1} = $2 } }
      for my $f (@f) { open my $h, "<", $f or next; local $/; my $t = <$h>; close $h; my $o = $t;
        $t =~ s{[ \t]*<macro\s+name="[^"]+"\s*>.*?</macro>\n?}{}sg;
        for (1..3) { $t =~ s{\@macro/([A-Za-z0-9_.]+)}{exists $m{$1} ? $m{$1} : "\@macro/$1"}ge }
        if ($t ne $o) { open my $w, ">", $f or die; print $w $t; close $w } }'
  fi
}
is_main() { local a; for a in "${MAIN_AARS[@]}"; do [ "$a" = "$1" ] && return 0; done; return 1; }

RES_ARGS=()
PKGS=()
ASSET_DIRS=()
for aar in "${MAIN_AARS[@]}"; do
  dir=$(unpack "$aar")
  copy_classes "$dir" "$CLASSES"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  # library code uses <its package>.R whenever its R.txt (its own + its dependencies' symbols) is not empty
  if [ -n "$pkg" ] && [ -s "$dir/R.txt" ]; then PKGS+=("$pkg"); fi
  if [ "$LIB_RES" = true ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # drop qualifier folders for API levels aapt's framework (API $MAX_API) does not know
    filtered=$AND/res/$(basename "$dir")
    if [ ! -d "$filtered" ]; then
      mkdir -p "$filtered"
      for sub in "$dir"/res/*; do
        v=$(basename "$sub" | grep -o -- '-v[0-9]\+$' | tr -dc 0-9 || true)
        if [ -n "$v" ] && [ "$v" -gt "$MAX_API" ]; then continue; fi
        cp -r "$sub" "$filtered/"
      done
      sanitize_res "$filtered"
    fi
    RES_ARGS+=(-S "$filtered")
  fi
  [ -d "$dir/assets" ] && ASSET_DIRS+=("$dir/assets")
done
touch "$CLASSES/.aar-classes"

for aar in "${TEST_AARS[@]}"; do
  is_main "$aar" && continue
  dir=$(unpack "$aar")
  copy_classes "$dir" "$TEST_CLASSES"
done
touch "$TEST_CLASSES/.aar-classes"

# kotlinc argument files (kotlin-maven-plugin <arg>@file</arg>): its own class path would contain
# target/classes, which is also its output folder, and kotlinc then fails on nested classes of the
# AAR classes copied there ("Cannot access 'androidx.core.app.TaskStackBuilder.SupportParentable'").
aar_jars() { local aar dir j; for aar in "$@"; do dir=$AND/aar/$(aar_name "$aar"); for j in "$dir/classes.jar" "$dir"/libs/*.jar; do [ -f "$j" ] && echo "$j"; done; done; return 0; }
TEST_ONLY=(); for aar in "${TEST_AARS[@]}"; do is_main "$aar" || TEST_ONLY+=("$aar"); done
{ aar_jars "${MAIN_AARS[@]}"; read_list "$AND/jars-compile.txt"; read_list "$AND/jars-runtime.txt"; } | awk '!seen[$0]++' | paste -sd: - \
  | { printf -- '-classpath\n'; cat; } > "$AND/kotlinc-main.args"
{ echo "$CLASSES"; aar_jars "${MAIN_AARS[@]}" "${TEST_ONLY[@]}"; read_list "$AND/jars-test.txt"; } | awk '!seen[$0]++' | paste -sd: - \
  | { printf -- '-classpath\n'; cat; } > "$AND/kotlinc-test.args"
log "${#MAIN_AARS[@]} AARs on the main class path, $(( ${#TEST_AARS[@]} - ${#MAIN_AARS[@]} )) test-only AARs"

# ---------- 3. aapt ----------
if [ -n "$EXTRA_PKGS" ]; then IFS=: read -r -a extra <<< "$EXTRA_PKGS"; PKGS+=("${extra[@]}"); fi
# unique, without the app package itself
EXTRA=$(printf '%s\n' "${PKGS[@]}" | grep -v -x -F "$APP_PKG" | sort -u | paste -sd: -)

# merged assets: the app's win over the libraries'; among libraries the first in Maven order wins
rm -rf "$AND/assets"; mkdir -p "$AND/assets"
for d in "${ASSET_DIRS[@]}" ; do cp -r -n "$d"/. "$AND/assets/" 2>/dev/null || true; done
[ -d "$APP_ASSETS" ] && cp -r "$APP_ASSETS"/. "$AND/assets/"

rm -rf "$GEN"; mkdir -p "$GEN"
cp "$MANIFEST" "$AND/AndroidManifest.xml"
APP_RES_ARGS=(); [ -d "$APP_RES" ] && APP_RES_ARGS=(-S "$APP_RES")
ASSET_ARGS=(); [ -n "$(ls -A "$AND/assets")" ] && ASSET_ARGS=(-A "$AND/assets")

# aapt v1 cannot resolve a forward "@id/x" to an "@+id/x" further down the same file (aapt2 can):
# declare every "@+id/" name up front in an extra values file
mkdir -p "$AND/ids-res/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  { grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$APP_RES" "$AND/res" 2>/dev/null || true; } \
    | sed 's#@+id/##' | sort -u \
    | sed 's#.*#    <item type="id" name="&"/>#'
  echo '</resources>'
} > "$AND/ids-res/values/ids.xml"
RES_ARGS+=(-S "$AND/ids-res")

NEXTRA=$(echo "$EXTRA" | tr ':' '\n' | grep -c . || true)
R_MODE=${R_MODE:-subclass}
log "aapt: $(( ${#RES_ARGS[@]} / 2 )) library res folders, R for $APP_PKG + $NEXTRA other packages (R_MODE=$R_MODE)"
EXTRA_ARGS=()
[ "$R_MODE" = copies ] && [ -n "$EXTRA" ] && EXTRA_ARGS=(--extra-packages "$EXTRA")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$AND/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  "${APP_RES_ARGS[@]}" "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  -J "$GEN" "${EXTRA_ARGS[@]}" \
  -F "$AND/resources.ap_"

if [ "$R_MODE" = subclass ]; then
  # One real R class (the app's, with every id); each other package gets an R whose nested
  # classes extend the app's, so <pkg>.R.id.x is the same constant (javac/kotlinc inline it;
  # library bytecode's getstatic <pkg>/R$id.x resolves to the inherited field).
  # R.java written by --extra-packages would be a 2.6 MB copy per package instead.
  APP_R=$GEN/${APP_PKG//.//}/R.java
  # drop aapt's javadoc (most of the file) and make the nested classes extendable
  awk '/^[[:space:]]*\/\*/ { c = 1 } { if (!c) print } /\*\// { c = 0 }' "$APP_R" \
    | sed -e 's/^    public static final class \([a-z_]*\) {/    public static class \1 {/' > "$APP_R.tmp"
  mv "$APP_R.tmp" "$APP_R"
  TYPES=$(sed -n 's/^    public static class \([a-z_]*\) {.*/\1/p' "$APP_R")
  for p in $(echo "$EXTRA" | tr ':' ' '); do
    out=$GEN/${p//.//}/R.java
    mkdir -p "$(dirname "$out")"
    {
      echo "/* generated by tools/android-res.sh: same ids as $APP_PKG.R */"
      echo "package $p;"
      echo "public final class R {"
      echo "    private R() {}"
      for t in $TYPES; do echo "    public static final class $t extends $APP_PKG.R.$t { private $t() {} }"; done
      echo "}"
    } > "$out"
  done
fi

echo "$NOW" > "$STAMP"
log "wrote $AND/resources.ap_ and $(find "$GEN" -name R.java | wc -l) R.java files"
