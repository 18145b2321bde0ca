#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the AARs that Maven copied to target/aars,
# puts their classes on the classpath, then runs Debian's aapt once for the app and every library.
# It writes the R classes, the resource APK and the config Robolectric reads for binary resources.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$(pwd)
t=target
if [ -f $t/app.ap_ ] && [ -f $t/classes/butterknife/ButterKnife.class ] && [ -f $t/test-classes/com/android/tools/test_config.properties ] \
    && [ -z "$(find src/main/res src/main/assets src/main/AndroidManifest.xml $t/aars -newer $t/app.ap_ | head -1)" ]; then
    exit 0 # up to date
fi
rm -rf $t/aar $t/generated-sources/r
mkdir -p $t/aar $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=()
pkgs=()
for a in $t/aars/*.aar; do
    d=$t/aar/$(basename "$a" .aar)
    unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d $t/classes
    done
    if [ -d "$d/res" ]; then
        # aapt v1 does not know the AAPT2 shorthand <id name="x"/>
        find "$d/res" -path '*values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g; s#</id>#</item>#g' {} +
        res+=(-S "$d/res")
    fi
    pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -v '^com.bririvio.app$' | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" -A src/main/assets \
    -J $t/generated-sources/r -F $t/app.ap_ --extra-packages "$extra" 2>&1 | grep -v iCCP || true
[ -f $t/generated-sources/r/com/bririvio/app/R.java ]
cat > $t/test-classes/com/android/tools/test_config.properties <<CFG
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_resource_apk=$root/$t/app.ap_
android_custom_package=com.bririvio.app
CFG
