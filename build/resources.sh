#!/usr/bin/env bash
# Packages the app's resources with Debian's aapt (no Android SDK here), as the Maven build's
# generate-sources step: unpacks each AAR that Maven copied to target/aars, puts its classes into
# target/classes, then runs one aapt over src/main/res and every library's res. The library R
# classes go to target/generated-sources/aapt; the app's own R stays the hand-kept R.java.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/generated-sources/aapt"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/aapt"
# Test-only AARs (Robolectric's androidx.test) give their classes to the tests alone.
mkdir -p "$T/test-classes"
for aar in "$T"/test-aars/*.aar; do
  unzip -q -o -p "$aar" classes.jar > "$T/test.jar" && unzip -q -o "$T/test.jar" -d "$T/test-classes"
done
rm -f "$T/test.jar"
res_args=()
packages=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes"
  done
  # material and appcompat are only compiled against (see pom.xml): their res stays out.
  case "$name" in com.google.android.material.*|androidx.appcompat.*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 reads <id name="x"/> only as <item type="id" name="x"/>.
    find "$dir/res" -name '*.xml' -path '*/values*' -exec \
      sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
# The stand-ins that bring their own R class (see stubs/) share the app's resource table.
packages+=(com.tencent.qcloud.tuikit.tuichat)
python3 build/public.py
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res -S "$T/public-res" "${res_args[@]}" -A src/main/assets \
  -J "$T/generated-sources/aapt" --extra-packages "$extra" \
  -F "$T/resources.ap_"
# The app compiles against its own src/main/java/com/braberia/store/R.java.
rm -f "$T/generated-sources/aapt/com/braberia/store/R.java"
