#!/usr/bin/env bash
# Build step of pom.xml (generate-sources): lays out the sources that are in the build, puts the AARs' classes on
# the class path and links the app's resources with the AARs' by Debian's aapt2 into R and a resource package that
# Robolectric loads.   Usage: build/android.sh TARGET_DIR EXCLUDED_LIST
set -euo pipefail
target=$1 excluded=$2
framework=/usr/share/android-framework-res/framework-res.apk

# 1. The sources in the build: every .java and .kt under src/main/java but those of the excluded list, linked into
#    one folder, so that javac cannot reach an excluded file through its source path.
included=$target/included-sources
rm -rf "$included" && mkdir -p "$included"
comm -23 <(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) \
         <(grep -v '^\s*\(#\|$\)' "$excluded" | sort) |
while read -r f; do
    mkdir -p "$included/$(dirname "$f")"
    ln -s "$PWD/src/main/java/$f" "$included/$f"
done

# 2. Each AAR unpacked once; its classes (and the jars it carries) onto the class path, target/classes.
mkdir -p "$target/classes" "$target/aapt"
packages=() resources=() assets=()
for aar in "$target"/aar/*.aar; do
    name=$(basename "$aar" .aar) dir=$target/aar-unpacked/$(basename "$aar" .aar)
    if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
        rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/MANIFEST.MF' -d "$target/classes"
        done
        if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
            aapt2 compile --dir "$dir/res" -o "$target/aapt/$name.zip"
        fi
        touch "$dir/.done"
    fi
    [ -f "$target/aapt/$name.zip" ] && resources+=("$target/aapt/$name.zip")
    [ -d "$dir/assets" ] && assets+=(-A "$dir/assets")
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

# 3. The app's resources over the libraries', linked into R classes and the package, with the AARs' assets.
rm -rf "$target/aapt/app.zip" "$target/generated-sources/r" && mkdir -p "$target/generated-sources/r"
aapt2 compile --dir src/main/res -o "$target/aapt/app.zip"
[ -d src/main/assets ] && assets+=(-A src/main/assets)
aapt2 link -o "$target/aapt/resources.apk" -I "$framework" --manifest src/main/AndroidManifest.xml \
    --stable-ids src/main/res-stable-ids.txt --auto-add-overlay --extra-packages "$(IFS=:; echo "${packages[*]}")" --java "$target/generated-sources/r" \
    "${assets[@]}" "${resources[@]}" -R "$target/aapt/app.zip"

# 4. Where Robolectric finds them.
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/aapt/resources.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=desarrollo.apppruebahipotesis.estadisticaph
PROPS
