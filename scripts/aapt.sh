#!/usr/bin/env bash
# Run by Maven in target/ before compiling: unpacks each copied AAR, puts its classes on the class
# path (androidx.test ones, which Robolectric needs, on the test class path only), then has aapt build
# the resource APK and R for the app and for every AAR's package, all from one resource table.
# Arguments: the project folder and the framework-res.apk to link against.
set -e
base=$1
mkdir -p classes test-classes generated-sources/r
res=()
pkgs=()
for a in aar/*.aar; do
  d=${a%.aar}
  mkdir -p "$d"
  unzip -qo "$a" -d "$d"
  case $a in
    aar/androidx.test*) unzip -qo "$d/classes.jar" -d test-classes -x 'META-INF/*'; continue ;;
  esac
  unzip -qo "$d/classes.jar" -d classes -x 'META-INF/*'
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res[@]}" -I "$2" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J generated-sources/r -F app-res.apk
