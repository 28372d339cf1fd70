#!/usr/bin/env bash
# Unpacks the AAR dependencies that maven-dependency-plugin copied under target/aars (their
# classes go beside the compiled classes) and links the app's resources with the AARs' res/
# through Debian's aapt: R.java for the app and each AAR package, and target/resources.ap_,
# which Robolectric loads. Only the support library's res/ is linked: the AndroidX copies that
# Firebase brings define the same attributes again, and no path of the app's code uses them.
# Usage: build/aapt.sh <app package>
set -euo pipefail
app_package=$1
framework=/usr/share/android-framework-res/framework-res.apk
target=$PWD/target
res_args=() packages=()
for scope in main test; do
  [ -d "$target/aars/$scope" ] || continue
  classes=$target/classes; [ "$scope" = test ] && classes=$target/test-classes
  mkdir -p "$classes"
  while IFS= read -r aar; do
    dir=$target/aar/$scope/${aar#"$target/aars/$scope/"}; dir=${dir%.aar}
    rm -rf "$dir"; mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && (cd "$classes" && jar xf "$jar")
    done
    case $aar in */com/android/support/*|*/android/arch/*) ;; *) continue ;; esac
    if [ "$scope" = main ] && [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
      res_args+=(-S "$dir/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
  done < <(find "$target/aars/$scope" -name '*.aar' | sort)
done
mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --custom-package "$app_package" \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  ${extra:+--extra-packages "$extra"} -A src/main/assets -I "$framework" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
