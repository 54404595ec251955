#!/bin/sh
# Build step run by Maven in generate-sources, after copy-dependencies has put the AARs in target/aar:
# unpacks each AAR's classes onto the class path (target/classes), compiles the app's and the
# libraries' resources with aapt into target/resources.ap_, writes the libraries' R classes, and
# tells Robolectric where the resources and the manifest are.
set -e
T=target
rm -rf $T/aar-x $T/generated-sources/r
mkdir -p $T/aar-x $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
res="" pkgs=""
for aar in $T/aar/*.aar; do
    d=$T/aar-x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    pkgs="$pkgs:$pkg"
    if [ -d "$d/res" ]; then
        # aapt2 writes <id name="x"/>, which aapt only reads as <item type="id" name="x"/>.
        find "$d/res" -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"\([^>]*\)/>|<item type="id" name="\1"\2/>|g' {} +
        res="$res -S $d/res"
    fi
done
pkgs=${pkgs#:}
aapt package -f --auto-add-overlay --non-constant-id -m -M src/main/AndroidManifest.xml -S src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_ -J $T/generated-sources/r \
    --custom-package "${pkgs%%:*}" --extra-packages "${pkgs#*:}"
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.galmedex.cyclingweather
PROPS
