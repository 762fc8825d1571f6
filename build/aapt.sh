#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied, puts their classes in target/classes,
# rewrites their resources so Debian's aapt (v1, API 29 framework) can read them, and runs aapt:
# R.java for the app and every AAR package, and target/resources.ap_ for Robolectric.
set -euo pipefail
base=$1 build=$2 framework=$3
aars=$build/aars unpacked=$build/aar classes=$build/classes gen=$build/generated-sources/r
mkdir -p "$classes" "$gen"
if [[ ! -f $unpacked/.done ]]; then
    rm -rf "$unpacked"
    for aar in "$aars"/*/*.aar; do
        name=$(basename "$(dirname "$aar")")
        mkdir -p "$unpacked/$name"
        unzip -qo "$aar" -d "$unpacked/$name"
        for jar in "$unpacked/$name"/classes.jar "$unpacked/$name"/libs/*.jar; do
            [[ -f $jar ]] && unzip -qo "$jar" -d "$classes" -x 'META-INF/*' 'module-info.class'
        done
        res=$unpacked/$name/res
        [[ -d $res ]] || continue
        rm -rf "$res"/*-v3?
        find "$res" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's|<attr name="android:lStar"\s*/>|<attr name="android_lStar" format="float"/>|g' \
            -e 's|<dimen name="([^"]+)">([0-9.]+%)</dimen>|<item name="\1" type="dimen" format="fraction">\2</item>|g' \
            -e 's|<id name="([^"]+)"\s*/>|<item type="id" name="\1"/>|g' \
            -e 's|<attr format="[^"]*" name="(android:[^"]+)"|<attr name="\1"|g' {} +
    done
    touch "$unpacked/.done"
fi
apk=$build/resources.ap_
if [[ -f $apk ]] && [[ -z $(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" -newer "$apk" | head -1) ]]; then
    exit 0
fi
ids=$build/aar-ids/res/values
mkdir -p "$ids"
{
    echo '<?xml version="1.0" encoding="utf-8"?><resources>'
    cat "$unpacked"/*/R.txt 2>/dev/null | awk '$1 == "int" && $2 == "id" {print "<item type=\"id\" name=\"" $3 "\"/>"}' | sort -u
    echo '</resources>'
} > "$ids/ids.xml"
args=() pkgs=()
for dir in "$unpacked"/*/; do
    [[ -d $dir/res ]] && args+=(-S "$dir/res")
    if [[ -s $dir/R.txt ]]; then
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
assets=()
[[ -d $base/src/main/assets ]] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${pkgs[*]}")
rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
    -S "$base/src/main/res" "${args[@]}" -S "$build/aar-ids/res" "${assets[@]}" \
    -J "$gen" -F "$apk" --extra-packages "$extra:com.ropps.survivethekiller"
