#!/usr/bin/env bash
# Run by pom.xml in generate-sources, in target/: unpacks the AARs that maven-dependency-plugin
# copied, puts their classes on the class paths, makes R and the resource apk with Debian's aapt,
# and writes the config that Robolectric reads. Arguments: the project folder, the R folder.
set -euo pipefail
base=$1 r_dir=$2
unpack() {
    for aar in aar/$1/*.aar; do
        dir=aar/x/$(basename "$aar" .aar)
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ ! -f "$jar" ] || unzip -qo "$jar" -d "$2"
        done
    done
    rm -rf "$2/META-INF"
}
mkdir -p aar/x
unpack app classes
unpack test test-classes
res=() packages=com.belvavia.healthworld
for dir in aar/x/*; do
    [ ! -d "$dir/res" ] || res+=(-S "$dir/res")
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
done
mkdir -p "$r_dir" test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$packages" -J "$r_dir" -F resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.belvavia.healthworld\n' \
    "$base/src/main/AndroidManifest.xml" "$PWD/resources.ap_" > test-classes/com/android/tools/test_config.properties
