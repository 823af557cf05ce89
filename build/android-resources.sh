#!/usr/bin/env bash
# Explodes the AndroidX AARs onto the class path and links the app's resources with Debian's aapt:
# R.java for com.breeze.code.cool and each AAR package, resources.ap_, and Robolectric's test config.
set -euo pipefail
base=$1 target=$2 framework=$3
aars=$target/aars exploded=$target/aars/exploded staged=$target/aars/res
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r" "$exploded" "$staged"
packages=() resdirs=()
for scope in main test; do
  for aar in "$aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    [ "$scope" = test ] && [ -e "$aars/main/$name.aar" ] && continue
    dir=$exploded/$name
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
    fi
    out=$target/classes; [ "$scope" = test ] && out=$target/test-classes
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -e "$jar" ] && (cd "$out" && jar xf "$jar" && rm -rf META-INF/MANIFEST.MF)
    done
    [ "$scope" = main ] || continue
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      res=$staged/$name
      rm -rf "$res" && cp -r "$dir/res" "$res"
      [ -d "$res/navigation" ] && mkdir -p "$res/xml" && mv "$res/navigation"/* "$res/xml/" && rmdir "$res/navigation"
      find "$res" -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item name="\1" type="id"/>#g' \
        -e 's#"@id/#"@+id/#g' {} +
      resdirs+=(-S "$res")
    fi
  done
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${resdirs[@]}" \
  --extra-packages "$extra" -I "$framework" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.breeze.code.cool
PROPS
