#!/usr/bin/env bash
# AAR classes onto class paths; aapt v1 resources + R.java; Robolectric test_config.properties.
# Needs: apt-get install aapt android-framework-res unzip.   Usage: android-prep.sh <basedir> <build dir>
set -euo pipefail
base=$1; build=$2; fw=/usr/share/android-framework-res/framework-res.apk
man="$base/src/main/AndroidManifest.xml"; pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$man" | head -1)
for scope in main test; do
  out="$build/classes"; [ $scope = test ] && out="$build/test-classes"; mkdir -p "$out"
  while IFS= read -r aar; do
    [ $scope = test ] && [ -f "$build/aars/main/${aar#$build/aars/test/}" ] && { rm -f "$aar"; continue; }
    dir="${aar%.aar}"; rm -rf "$dir"; unzip -q -o "$aar" -d "$dir"
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$j" ] || continue
      for svc in $(unzip -Z1 "$j" 'META-INF/services/*' 2>/dev/null | grep -v '/$' || true); do  # merge, not drop
        if [ -f "$out/$svc" ]; then { echo; unzip -p "$j" "$svc"; } >> "$out/$svc"; fi
      done
      unzip -q -n "$j" -d "$out"
    done
  done < <(find "$build/aars/$scope" -name '*.aar' 2>/dev/null | sort)
  rm -f "$out/META-INF/MANIFEST.MF"
done
lib="$build/aar-res"; rm -rf "$lib"; mkdir -p "$lib"; res=(-S "$base/src/main/res"); extra=(); n=0
while IFS= read -r m; do   # app res first: aapt takes the first match
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1); [ -n "$p" ] && [ "$p" != "$pkg" ] && extra+=("$p")
  d=$(dirname "$m")/res
  if [ -d "$d" ] && [ -n "$(ls -A "$d")" ]; then n=$((n+1)); cp -r "$d" "$lib/$n"; res+=(-S "$lib/$n"); fi
done < <(find "$build/aars" -name AndroidManifest.xml | sort)
# aapt2-only syntax in AARs: <id name=x/> -> <item type="id">; android: attrs newer than the API-29 framework: dropped
aapt dump resources "$fw" | sed -n 's/.*spec resource 0x[0-9a-f]* android:attr\/\([A-Za-z_0-9]*\):.*/\1/p' | sort -u > "$build/fw-attrs"
new=$(grep -rhoE '(android:[A-Za-z_][A-Za-z_0-9]*=|name="android:[A-Za-z_][A-Za-z_0-9]*")' "$lib" | sed -E 's/^(name=")?android:([A-Za-z_0-9]*).*/\2/' | sort -u | comm -23 - "$build/fw-attrs" | paste -sd'|' -)
ed=(-e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' -e 's#<id name="([^"]*)" *></id>#<item type="id" name="\1"/>#g')
[ -n "$new" ] && { echo "aapt: dropping android attrs unknown to API 29: $new"
  ed+=(-e "s/ *android:($new)=\"[^\"]*\"//g" -e "/<attr name=\"android:($new)\" *\/>/d" -e "/<item name=\"android:($new)\"[^>]*>.*<\/item>/d"); }
{ grep -rlE '<id |android:' "$lib" || true; } | xargs -r sed -i -E "${ed[@]}"
gen="$build/generated-sources/r"; rm -rf "$gen"; mkdir -p "$gen"
xp=$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd: -)
as=(); [ -d "$base/src/main/assets" ] && as=(-A "$base/src/main/assets")   # assets go into the apk
aapt package -f -m --auto-add-overlay -M "$man" "${res[@]}" "${as[@]}" -I "$fw" -J "$gen" -F "$build/resources.ap_" ${xp:+--extra-packages "$xp"}
mkdir -p "$build/test-classes/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' "$man" "$build/resources.ap_" "$pkg" \
  > "$build/test-classes/com/android/tools/test_config.properties"
echo "aapt: $(find "$gen" -name R.java | wc -l) R classes, $n library res dirs"
