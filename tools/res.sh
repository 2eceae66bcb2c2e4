#!/bin/bash
# Runs in generate-sources (from maven-antrun-plugin), after the AARs were unpacked to target/aar.
# Makes R.java for the app and every library with resources, the compiled resource package
# target/resources.ap_, and the Robolectric test config that points at them.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=${FRAMEWORK:-/usr/share/android-framework-res/framework-res.apk}   # API 29, Debian android-framework-res
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
mapfile -t ARGS < <(FRAMEWORK=$FRAMEWORK FRAMEWORK_API=29 python3 tools/libres.py $T/libres $T/aar/*/)
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors \
  --min-sdk-version 21 --target-sdk-version 34 \
  -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets ${ARGS[0]} \
  --extra-packages "ai.prinolix.photoeditor.framework:${ARGS[1]}" \
  -I "$FRAMEWORK" -J $T/generated-sources/r -F $T/resources.ap_
python3 tools/rpatch.py $T/generated-sources/r
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.mirator.facefix
PROPS
echo "res.sh: $(find $T/generated-sources/r -name R.java | wc -l) R.java files, $(stat -c %s $T/resources.ap_) bytes of resources"
