#!/usr/bin/env bash
# Called by maven-antrun-plugin in generate-sources (after the AARs were unpacked in initialize).
#  1. app res + values/public.xml generated from the committed R.java (pins every app id)
#  2. aapt v1 package: resources.ap_ for Robolectric + R.java of every library that has resources
#  3. checks aapt gave the app's resources exactly the ids of the committed R.java
#  4. test_config.properties for Robolectric; 5. JNI test library
set -euo pipefail
: "${PKG:?}" "${AAR_DIR:?}" "${OUT:?}"
FRAMEWORK=${FRAMEWORK:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install -y android-framework-res" >&2; exit 1; }
BASE=$(pwd)
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_RES=$BASE/src/main/res
ASSETS=$BASE/src/main/assets
[ -d "$ASSETS" ] || ASSETS=$OUT/aapt-empty-assets
R_SRC=$BASE/src/main/java/${PKG//.//}/R.java
# R classes of the libraries bundled in the sources (decimal ids that aapt must give the same resources)
R_EXTRA=$(grep -lE '= 21[0-9]{8};' $(find "$BASE/src/main/java" -name R.java ! -path "$R_SRC") 2>/dev/null || true)
GEN=$OUT/generated-sources/aapt
WORK=$OUT/aapt
rm -rf "$GEN" "$WORK"; mkdir -p "$GEN" "$WORK" "$ASSETS"

# --- 0. AARs: unpack, classes.jar into target/classes (main) / target/test-classes (test-only AARs)
"$JAVA_HOME/bin/java" "$BASE/build/Aars.java" "$OUT/aar-files/main" "$AAR_DIR" "${CLASSES:-$OUT/classes}"
"$JAVA_HOME/bin/java" "$BASE/build/Aars.java" "$OUT/aar-files/test" "$OUT/test-aars" "${TEST_CLASSES:-$OUT/test-classes}"

# --- 1. app res copy + generated public.xml -------------------------------------------------
cp -r "$APP_RES" "$WORK/app-res"
mkdir -p "$WORK/app-res/values"
# aapt v1 has no "navigation" resource directory: each graph becomes xml/nav_graph__NAME plus a
# values alias <item type="navigation" name="NAME">@xml/nav_graph__NAME</item> (same mechanism as layout aliases)
for nd in "$WORK"/app-res/navigation*; do
  [ -d "$nd" ] || continue
  q=${nd##*/navigation}; mkdir -p "$WORK/app-res/xml$q" "$WORK/app-res/values$q"
  { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
    for f in "$nd"/*.xml; do n=$(basename "$f" .xml); cp "$f" "$WORK/app-res/xml$q/nav_graph__$n.xml"
      echo "  <item type=\"navigation\" name=\"$n\">@xml/nav_graph__$n</item>"; done
    echo '</resources>'; } > "$WORK/app-res/values$q/navigation_aliases.xml"
  rm -rf "$nd"
done
styles=$(grep -rhoE '<style[^>]*name="[^"]+"' "$APP_RES" | sed -E 's/.*name="([^"]+)".*/\1/' | sort -u || true)
# every "type name" that src/main/res defines (files by name, values by name="..."): only those are pinned,
# so resources can come in one part at a time; ids are always declared
{ for f in "$WORK"/app-res/*/*; do d=${f%/*}; d=${d##*/}; n=${f##*/}; echo "${d%%-*} ${n%%.*}"; done
  grep -rhoE '<(string|color|dimen|style|attr|bool|integer|array|string-array|integer-array|plurals|item type="[a-z]+")[^>]* name="[^"]+"' "$WORK"/app-res/values* \
    | sed -E 's/<item type="([a-z]+)"/<\1/; s/<(string-array|integer-array)/<array/; s/<([a-z]+)[^>]* name="([^"]+)"/\1 \2/' | awk '{ gsub(/\./, "_", $2); print }'
} | sort -u > "$WORK/defined.txt"
# ids pinned by R.java files (the app's, in hex, and the bundled libraries' own R classes, in decimal)
awk -v styles="$styles" -v defined="$WORK/defined.txt" '
  BEGIN { n = split(styles, s, "\n"); for (i = 1; i <= n; i++) { k = s[i]; gsub(/\./, "_", k); m[k] = s[i] }
          while ((getline l < defined) > 0) have[l] = 1
          print "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- generated from R.java by build/android-res.sh -->\n<resources>" }
  /static final class [a-z]+/ { match($0, /class [a-z]+/); t = substr($0, RSTART + 6, RLENGTH - 6) }
  t != "styleable" && /static final int [A-Za-z0-9_]+ *= *(0x7f[0-9a-fA-F]+|21[0-9][0-9][0-9][0-9][0-9][0-9][0-9][0-9]) *;/ {
    match($0, /int [A-Za-z0-9_]+/); name = substr($0, RSTART + 4, RLENGTH - 4)
    match($0, /= *(0x7f[0-9a-fA-F]+|[0-9]+)/); id = substr($0, RSTART, RLENGTH); sub(/= */, "", id)
    if (id !~ /^0x/) id = sprintf("0x%08x", id)
    key = t " " name
    if (t == "style" && (name in m)) name = m[name]
    if (t == "id") print "  <item type=\"id\" name=\"" name "\"/>"
    if ((t == "id" || key in have) && !(key in done)) print "  <public type=\"" t "\" name=\"" name "\" id=\"" id "\"/>"
    done[key] = 1
  }
  END { print "</resources>" }' "$R_SRC" $R_EXTRA > "$WORK/app-res/values/public.xml"

# --- 1b. library res written for aapt2 that aapt v1 rejects (edited in the unpacked copy) ---------
#  <id name="x"/>                          -> <item type="id" name="x"/>
#  <attr format="float" name="android:alpha"/> inside declare-styleable -> no format on android: attrs
files=$(grep -rlE '<id name=|<attr [^>]*format="[^"]*"[^>]*name="android:|<attr [^>]*name="android:[^"]*"[^>]*format=' "$AAR_DIR"/*/res/values* 2>/dev/null || true)
for f in $files; do
  sed -i -E -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
            -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' "$f"
done
#  forward references "@id/x" in layouts (aapt2 accepts them, aapt v1 wants "@+id/x")
files=$(grep -rlE '"@id/' "$AAR_DIR"/*/res/layout* 2>/dev/null || true)
for f in $files; do sed -i -e 's#"@id/#"@+id/#g' "$f"; done

# --- 2. aapt ---------------------------------------------------------------------------------
res_args=(); pkgs=()
for d in $(find "$AAR_DIR" -mindepth 1 -maxdepth 1 -type d | LC_ALL=C sort); do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    p=$(grep -oE '\bpackage="[^"]+"' "$d/AndroidManifest.xml" | head -1 | sed -E 's/package="(.*)"/\1/')
    [ -n "$p" ] && [ "$p" != "$PKG" ] && pkgs+=("$p")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | LC_ALL=C sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -S "$WORK/app-res" "${res_args[@]}" -A "$ASSETS" \
  -I "$FRAMEWORK" -J "$GEN" --extra-packages "$extra" \
  --output-text-symbols "$WORK" -F "$OUT/resources.ap_"
# the app's own R.java is a committed source: keep aapt's copy out of the compile
mv "$GEN/${PKG//.//}/R.java" "$WORK/app-R.java.txt"

# --- 3. pinned ids check ---------------------------------------------------------------------
grep -oE '<public type="[a-z]+" name="[^"]+" id="0x[0-9a-f]+"' "$WORK/app-res/values/public.xml" \
  | sed -E 's/<public type="([a-z]+)" name="([^"]+)" id="(0x[0-9a-f]+)"/\1 \2 \3/' | awk '{ gsub(/\./, "_", $2); print }' | sort > "$WORK/ids.committed"
awk '$1 == "int" && $2 != "styleable" { print $2, $3, tolower($4) }' "$WORK/R.txt" | sort > "$WORK/ids.aapt"
missing=$(comm -23 "$WORK/ids.committed" "$WORK/ids.aapt" || true)
if [ -n "$missing" ]; then echo "aapt ids differ from R.java for:" >&2; echo "$missing" | head -20 >&2; exit 1; fi

# --- 4. Robolectric test config ----------------------------------------------------------------
mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<CFG
android_merged_manifest=$MANIFEST
android_merged_resources=$WORK/app-res
android_merged_assets=$ASSETS
android_resource_apk=$OUT/resources.ap_
android_custom_package=$PKG
CFG

# --- 5. the native library stand-in (stubs/native), built for this machine -----------------------
mkdir -p "$OUT/native"
gcc -shared -fPIC -O2 -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
    -o "$OUT/native/libradio-capital-common-lib.so" "$BASE"/stubs/native/*.c
echo "android-res: $(( ${#res_args[@]} / 2 )) library res dirs, ${#pkgs[@]} library R packages"
