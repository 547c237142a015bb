#!/usr/bin/env bash
# The resource step, run by the build: unpacks the AARs that Maven copied to target/aar (their
# classes into target/classes, androidx.test's into target/test-classes), compiles src/main/res with
# their res through Debian's aapt into target/resources.ap_, and the R classes into target/classes.
set -euo pipefail
t=target; rm -rf $t/aar-x $t/r; mkdir -p $t/classes $t/test-classes $t/r
res=(-S src/main/res); pkgs=()
for aar in $t/aar/*.aar; do
  d=$t/aar-x/$(basename "$aar" .aar); mkdir -p "$d"; unzip -qo "$aar" -d "$d"
  case $aar in */androidx.test.*) out=$t/test-classes ;; *) out=$t/classes ;; esac
  [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d $out
  if [ -d "$d/res" ] && [ $out = $t/classes ]; then
    # aapt v1 takes ids only as <item type="id" .../>.
    find "$d/res" -path '*/values*/*.xml' -exec sed -i 's|<id name=|<item type="id" name=|' {} +
    res+=(-S "$d/res"); pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J $t/r -F $t/resources.ap_
javac -nowarn -d $t/classes $(find $t/r -name R.java)
