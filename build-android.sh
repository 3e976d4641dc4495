#!/bin/sh
# Called by exec-maven-plugin in generate-sources, from the project root, after
# maven-dependency-plugin has copied every AAR (all scopes) into target/aars.
#  1. unpack each AAR; its classes.jar (+ libs/*.jar) go into target/classes
#  2. aapt: R.java for the app, for EXTRA_PACKAGES and for every AAR's package;
#     the linked resource package target/app.ap_ (for Robolectric)
#  3. gcc: src/main/cpp/*.c -> target/native/libMyLib.so
set -eu
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
EXTRA_PACKAGES=${EXTRA_PACKAGES:-app:tracking.lib.app}
: "${JAVA_HOME:?JAVA_HOME must point at a JDK (for jni.h)}"

# target/classes is rebuilt from scratch on every build (R.java is regenerated, so javac
# recompiles everything anyway); wiping it here drops classes of AARs no longer depended on
rm -rf "$T/aar" "$T/generated-sources/r" "$T/classes"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/native"

res_args=""
pkgs="$EXTRA_PACKAGES"
for aar in "$T"/aars/*.aar; do
  [ -f "$aar" ] || continue
  d="$T/aar/$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$T/classes"; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt 1 dialect: no <id name=".."/> shorthand, no format= on android: attrs in styleables,
    # no fraction (30%) as a <dimen>
    find "$d/res" -name 'values*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<dimen name="([^"]*)">([0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
      -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' {} +
    # (that last one: androidx.core >= 1.7 styles android:lStar (API 31); a local attr named
    #  android_lStar keeps the field R.styleable.ColorStateListItem_android_lStar that core reads)
    # <macro> (material >= 1.9; Debian aapt and aapt2 both reject it): inline every @macro/x, drop the definitions
    if grep -rq '<macro ' "$d/res"; then
      grep -rh '<macro ' "$d/res" |
        sed -E 's#.*<macro name="([^"]*)">([^<]*)</macro>.*#s|@macro/\1(["<])|\2\\1|g#' > "$d/macros.sed"
      find "$d/res" -name '*.xml' -exec sed -i -E -f "$d/macros.sed" -e '/<macro /d' {} +
    fi
    # resources for API 30+ refer to framework resources that API 29's framework-res lacks
    find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)$' -exec rm -rf {} +
    res_args="$res_args -S $d/res"
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && pkgs="$pkgs:$pkg"
done

# aapt 1 rejects a forward @id/x (aapt2 allows it): declare every @+id of every res dir as a values id
mkdir -p "$T/res-ids/values"
{
  echo '<resources>'
  # shellcheck disable=SC2086
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' src/main/res $(echo "$res_args" | sed 's/-S //g') | sort -u |
    sed -E 's#@\+id/(.*)#  <item type="id" name="\1"/>#'
  echo '</resources>'
} > "$T/res-ids/values/ids.xml"
res_args="$res_args -S $T/res-ids"

assets=""; [ -d src/main/assets ] && assets="-A src/main/assets"
# app res first: with --auto-add-overlay, earlier -S directories win
# shellcheck disable=SC2086
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res $res_args $assets \
  --extra-packages "$pkgs" \
  -J "$T/generated-sources/r" -F "$T/app.ap_"

gcc -shared -fPIC -O2 -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
  -o "$T/native/libMyLib.so" src/main/cpp/*.c
