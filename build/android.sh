#!/usr/bin/env bash
# Android part of the Maven build: puts the AARs' classes on the class path, makes R (and R2)
# with aapt, the resources apk and Robolectric's test_config.properties.
# Usage: android.sh <target dir> <framework-res.apk>
set -euo pipefail
target=$1
framework=$2
# unzip a jar's classes into a folder (exit 11 only says that it has no META-INF to leave out)
classes() { unzip -qo "$1" -x 'META-INF/*' -d "$2" || [ $? -eq 11 ]; }
base=$(cd "$(dirname "$0")/.." && pwd)
gen=$target/generated-sources/r
mkdir -p "$target/classes" "$target/test-aar-classes/com/android/tools" "$gen"

# R packages that the code imports
packages=com.zendatia.hxsdonline:com.zendatia.hxsdlibrary:com.zendatia.pluginslibrary:com.zendatia.commonbusiness
packages=$packages:com.zendatia.hxsdwx:com.zendatia.hxsdhx:com.zendatia.hxsdmy:com.zendatia.hxsdzyb
packages=$packages:com.zendatia.product:com.dou361.ijkplayer

# each AAR that Maven copied is unpacked beside it
for file in "$target"/aars/*.aar "$target"/class-aars/*.aar "$target"/test-aars/*.aar; do
    [ -d "${file%.aar}" ] || unzip -qo "$file" -d "${file%.aar}"
done

res_args=(-S "$base/src/main/res")
for aar in "$target"/aars/*/; do
    [ -f "$aar/classes.jar" ] && classes "$aar/classes.jar" "$target/classes"
    for lib in "$aar"/libs/*.jar; do
        [ -f "$lib" ] && classes "$lib" "$target/classes"
    done
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
        res_args+=(-S "$aar/res")
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
        packages=$packages:$pkg
    fi
done
# AARs whose resources are AndroidX's: classes only
for aar in "$target"/class-aars/*/; do
    [ -f "$aar/classes.jar" ] && classes "$aar/classes.jar" "$target/classes"
done
for aar in "$target"/test-aars/*/; do
    [ -f "$aar/classes.jar" ] && classes "$aar/classes.jar" "$target/test-aar-classes"
done

manifest=$base/src/main/AndroidManifest.xml
# the app's assets (pages bundled with the app) go into the resources apk, where Robolectric reads them
[ -d "$base/src/main/assets" ] && res_args+=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$manifest" "${res_args[@]}" -I "$framework" \
    -J "$gen" -F "$target/resources.ap_" --extra-packages "$packages"

# R2: ButterKnife's copy of R for the library parts that import it
for pkg in $(grep -rhoE 'import [a-z0-9_.]+\.R2;' "$base/src/main/java" | sed -E 's/import (.*)\.R2;/\1/' | sort -u); do
    dir=$gen/${pkg//.//}
    sed 's/public final class R {/public final class R2 {/' "$dir/R.java" > "$dir/R2.java"
done

cat > "$target/test-aar-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$manifest
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)
PROPS
