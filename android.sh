#!/usr/bin/env bash
# Android build steps that Maven lacks, run by exec-maven-plugin in generate-sources:
# unpacks the AARs' classes onto the class paths, links all resources with Debian's aapt2,
# generates R, and tells Robolectric where the linked resources and the manifest are.
set -euo pipefail
cd "$(dirname "$0")"
[ -d node_modules/react-native-splash-screen ] || npm ci --ignore-scripts
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/android && mkdir -p $T/android/aar $T/classes $T/test-classes/com/android/tools
flats=() packages=(com.baijiayun.videoplayer.ui org.devio.rn.splashscreen)

for aar in $(find $T/aar -name '*.aar' | sort); do
  name=$(basename "$aar" .aar) dir=$T/android/aar/$(basename "$aar" .aar)
  out=$T/classes
  [[ $aar == $T/aar/test/* ]] && out=$T/test-classes
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d $out
  done
  if [ -d "$dir/res" ]; then
    aapt2 compile --dir "$dir/res" -o $T/android/$name.flata
    flats+=($T/android/$name.flata)
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml"))
  fi
done

# Later inputs overlay earlier ones: the splash library's defaults, then the app's own.
aapt2 compile --dir node_modules/react-native-splash-screen/android/src/main/res -o $T/android/splash.flata
aapt2 compile --dir src/main/res -o $T/android/app.flata
flats+=($T/android/splash.flata $T/android/app.flata)

mkdir -p $T/generated-sources/r
aapt2 link -I $FRAMEWORK --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  $(printf -- '-R %s ' "${flats[@]}") -o $T/android/resources.ap_ \
  --java $T/generated-sources/r --extra-packages "$(IFS=:; echo "${packages[*]}")"

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$T/android/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.gallavio
EOF
