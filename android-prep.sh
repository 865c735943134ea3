#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) right after maven-dependency-plugin
# has copied every resolved AAR into target/aar/main (compile+runtime) and target/aar/test.
#  1. unzips each AAR; its classes.jar and libs/*.jar go into target/classes (main) or
#     target/test-classes (test-only, e.g. androidx.test:monitor), which Maven puts on the
#     compile and test class paths;
#  2. runs Debian's aapt over src/main/res and every AAR's res/: R.java for the app package
#     and for each library package whose classes use their own R, plus target/resources.apk;
#  3. writes com/android/tools/test_config.properties, which tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")"
MAIN=src/main                       # holds AndroidManifest.xml, res/ and (optionally) assets/
T=target X=target/aar-exploded
FW=/usr/share/android-framework-res/framework-res.apk

[ -d "$T/aar/main" ] || { echo "android-prep: run it through mvn (no $T/aar/main)" >&2; exit 1; }
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f "$FW" ]; then
  echo "android-prep: installing Debian's aapt, android-framework-res and unzip" >&2
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip >/dev/null
fi

rm -rf "$X"
explode() { # $1 = main|test, $2 = class output folder
  mkdir -p "$2" "$X/$1"
  for aar in "$T/aar/$1"/*.aar; do
    [ -f "$aar" ] || continue
    d="$X/$1/$(basename "${aar%.aar}")"
    mkdir -p "$d"
    unzip -qqo "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qqo "$j" -d "$2"; fi
    done
    # aapt v1 can't read aapt2's short form <id name="x"/>: rewrite it as <item type="id" .../>
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id (name="[^"]*")[[:space:]]*/>#<item type="id" \1/>#g' {} +
    fi
  done
  rm -f "$2/module-info.class"
  rm -rf "$T/aar/$1"   # copy-dependencies copies afresh next build: no stale versions
}
explode main "$T/classes"
explode test "$T/test-classes"

# every R class that some library class refers to (as pkg/R$...)
refs=$(for j in "$X"/main/*/classes.jar "$X"/main/*/libs/*.jar; do if [ -f "$j" ]; then unzip -p "$j"; fi; done \
       | grep -ao '[A-Za-z0-9_/]*/R\$' | sort -u)
res_args=() pkgs=()
for d in "$X"/main/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then res_args+=(-S "$d/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if grep -qxF "${pkg//.//}/R\$" <<<"$refs"; then pkgs+=("$pkg"); fi
done

gen="$T/generated-sources/aapt"
rm -rf "$gen" && mkdir -p "$gen"
assets=(); if [ -d "$MAIN/assets" ]; then assets=(-A "$MAIN/assets"); fi
aapt package -f -m --auto-add-overlay \
  -M "$MAIN/AndroidManifest.xml" -S "$MAIN/res" "${res_args[@]}" ${assets[0]+"${assets[@]}"} \
  -I "$FW" -J "$gen" -F "$T/resources.apk" \
  ${pkgs[0]+--extra-packages "$(IFS=:; echo "${pkgs[*]}")"}

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/$MAIN/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.apk
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MAIN/AndroidManifest.xml" | head -1)
PROPS
