#!/usr/bin/env bash
# Android resource step of the Maven build (run by exec-maven-plugin in generate-sources, after
# maven-dependency-plugin copied the AARs to target/aar/{main,test}/). Needs: bash, aapt and the
# framework-res.apk from Debian's packages `aapt` and `android-framework-res`, and the JDK's `jar`.
#
#   1. unpack each AAR into target/aar/<scope>/<name>/
#   2. put each AAR's classes.jar and libs/*.jar into target/classes (main) or
#      target/test-classes (test), the directories Maven already has on its class paths
#   3. aapt package: app res + every AAR's res -> target/aapt/resources.ap_ (read by Robolectric),
#      R.java of every AAR package -> target/aapt/gen (a source root), R.txt of all symbols
#   4. drop the app's own R.java: the app keeps a hand-written one whose values public.xml pins
# Pre-AndroidX AARs named in $5 are "jetified" between 1 and 2: their classes by tools/Jetify.java
# (ASM, copied to target/tools by the pom), their res XML by sed, both from tools/jetify-map.txt.
set -euo pipefail

BASEDIR=${1:?basedir}
TARGET=${2:?target dir}
APP_PACKAGE=${3:?app package}
FRAMEWORK_APK=${4:-/usr/share/android-framework-res/framework-res.apk}
JETIFY_AARS=${5:-}          # comma-separated artifactIds of pre-AndroidX AARs (e.g. "ucrop")
AAPT=${AAPT:-aapt}

MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
APP_ASSETS=$BASEDIR/src/main/assets
AAR_DIR=$TARGET/aar
OUT=$TARGET/aapt
GEN=$OUT/gen

command -v "$AAPT" >/dev/null || { echo "android-res.sh: '$AAPT' not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_APK" ] || { echo "android-res.sh: $FRAMEWORK_APK missing: apt-get install android-framework-res" >&2; exit 1; }

# --- 1 + 2: unpack AARs, extract their jars onto the class path ------------------------------
if command -v unzip >/dev/null; then x() { unzip -q -o "$1" -d "$2"; }   # fast
else x() { (cd "$2" && jar xf "$1"); }                                   # JDK fallback (slow: a JVM per jar)
fi
needs_jetify() { # $1 = AAR file name without .aar (artifactId-version)
  local a
  for a in ${JETIFY_AARS//,/ }; do [[ $1 == "$a"-[0-9]* ]] && return 0; done
  return 1
}
jetify() { # $1 = unpacked AAR dir
  local map=$BASEDIR/tools/jetify-map.txt jars=() j sedexpr=()
  for j in "$1/classes.jar" "$1"/libs/*.jar; do [ -f "$j" ] && jars+=("$j"); done
  java -cp "$TARGET/tools/asm.jar:$TARGET/tools/asm-commons.jar:$TARGET/tools/asm-tree.jar" "$BASEDIR/tools/Jetify.java" "$map" "${jars[@]}"
  while read -r from to; do
    [[ -z $from || $from == \#* ]] && continue
    sedexpr+=(-e "s#\b${from//\//\\.}#${to//\//.}#g")
  done < "$map"
  [ -d "$1/res" ] && find "$1/res" -name '*.xml' -exec sed -i "${sedexpr[@]}" {} +
  return 0
}
unpack() { # $1 = scope dir (main|test), $2 = class output dir
  local scope_dir=$AAR_DIR/$1 classes=$2 stamps=$2/.aar-stamps aar name dir jar
  [ -d "$scope_dir" ] || return 0
  mkdir -p "$classes" "$stamps"
  for aar in "$scope_dir"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$scope_dir/$name
    # skip when already extracted from this very file (a new version has a new name)
    if [ -f "$stamps/$name" ] && [ -d "$dir" ]; then continue; fi
    rm -rf "$dir" && mkdir -p "$dir"
    x "$aar" "$dir"
    if needs_jetify "$name"; then jetify "$dir"; fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && x "$jar" "$classes"
    done
    touch "$stamps/$name"
  done
  rm -f "$classes/META-INF/MANIFEST.MF"
}
unpack main "$TARGET/classes"
unpack test "$TARGET/test-classes"

# --- 3: aapt ----------------------------------------------------------------------------------
# first -S wins: the app's res, then the AARs' res (overlays; --auto-add-overlay adds their new names)
res_args=(-S "$APP_RES")
packages=()
for dir in "$AAR_DIR"/main/*/; do
  dir=${dir%/}
  [ -d "$dir/res" ] || continue
  res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && packages+=("$pkg")
done
extra=$(IFS=:; echo "${packages[*]}")

asset_args=()
[ -d "$APP_ASSETS" ] && asset_args=(-A "$APP_ASSETS")

rm -rf "$OUT" && mkdir -p "$GEN"
[ -n "${ANDROID_RES_VERBOSE:-}" ] && set -x
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_APK" \
  "${res_args[@]}" \
  "${asset_args[@]}" \
  -J "$GEN" \
  --extra-packages "$extra" \
  --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_"
{ set +x; } 2>/dev/null

# --- 4: the app's own R stays hand-written -----------------------------------------------------
app_r=$GEN/${APP_PACKAGE//.//}/R.java
mv "$app_r" "$OUT/app-R.java.generated"   # kept for reference; R.txt lists every id too
