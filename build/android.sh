#!/bin/bash
# Build step run by Maven (generate-sources): puts the classes of each AAR on the class path and
# runs Debian's aapt over the app's and the AARs' resources, which makes R for the app and for each
# AAR package and the binary resources file that Robolectric reads.
set -euo pipefail
BUILD="$1"
ROOT="$(cd "$(dirname "$0")/.." && pwd)"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$BUILD/classes/com/android/tools" "$BUILD/generated-sources/r"
RES_ARGS=()
PACKAGES=()
for aar in "$BUILD"/aars/*.aar; do
    dir="${aar%.aar}"
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$BUILD/classes"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        RES_ARGS+=(-S "$dir/res")
        PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
EXTRA=$(IFS=:; echo "${PACKAGES[*]}")
ASSETS=()
[ -d "$ROOT/src/main/assets" ] && ASSETS=(-A "$ROOT/src/main/assets")
aapt package -f -m -J "$BUILD/generated-sources/r" -M "$ROOT/src/main/AndroidManifest.xml" \
    -S "$ROOT/src/main/res" "${RES_ARGS[@]}" "${ASSETS[@]}" --auto-add-overlay \
    --extra-packages "$EXTRA" -I "$FRAMEWORK" -F "$BUILD/resources.ap_"
cat > "$BUILD/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$BUILD/resources.ap_
android_custom_package=com.renritec.passenger
PROPS
