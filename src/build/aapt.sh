#!/usr/bin/env bash
# Called by maven-antrun at generate-sources, after maven-dependency-plugin copied the AARs into
# target/aar-files/. Unzips them into target/aar/<artifactId>/ and their classes into target/classes. Produces:
#   target/resources.ap_                     compiled resources (app res + all library res, one package 0x7f)
#   target/aapt/gen/<lib pkg>/R.java         R classes of the library packages (app package R is deleted:
#                                            the committed src/main/java/<app>/R.java with fixed ids stays)
#   target/test-classes/com/android/tools/test_config.properties   tells Robolectric where they are
# Needs Debian's aapt and android-framework-res (API 29).
set -euo pipefail
B=$1; APP_PKG=$2
T=$B/target; O=$T/aapt
FW=/usr/share/android-framework-res/framework-res.apk
RJ="$B/src/main/java/${APP_PKG//.//}/R.java"

# --- up to date? (same AARs, app res, manifest, committed R and build scripts as last time) ---------
mkdir -p "$B/src/main/assets"
STAMP=$( { ls -l "$T"/aar-files/ | awk '{print $5, $NF}'
           find "$B/src/main/res" "$B/src/main/assets" "$B/src/main/AndroidManifest.xml" "$RJ" "$B/src/build" -type f -exec sha1sum {} + | sort; } \
         | sha1sum | cut -c1-40)
if [ -f "$T/resources.ap_" ] && [ -f "$O/stamp" ] && [ "$(cat "$O/stamp")" = "$STAMP" ]; then
  echo "aapt: up to date"; exit 0
fi
rm -rf "$O"; mkdir -p "$O/lib-res" "$O/gen"

# --- unzip each AAR (copied by maven-dependency-plugin to target/aar-files) -------------------------
rm -rf "$T/aar"; mkdir -p "$T/aar" "$T/classes"
for f in "$T"/aar-files/*.aar; do
  n=$(basename "$f" .aar); mkdir -p "$T/aar/$n"; unzip -q -o "$f" -d "$T/aar/$n"
  for j in "$T/aar/$n/classes.jar" "$T/aar/$n"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -x 'META-INF/MANIFEST.MF' -d "$T/classes" || [ $? = 11 ]; fi  # 11: nothing left to extract
  done
done

# --- app res + values/public.xml generated from the committed R.java (pins every id that is defined) -
cp -r "$B/src/main/res" "$O/app-res"
# aapt v1 knows no res/navigation: compile those files as type "transition" (unused by the app;
# NavInflater only calls getXml(id), so the type name does not matter; the id stays pinned)
for d in "$O"/app-res/navigation*; do [ -d "$d" ] && mv "$d" "${d/\/navigation//transition}"; done
{ grep -rl '@navigation/' "$O/app-res" || true; } | xargs -r sed -i 's#@navigation/#@transition/#g'
# style resources: R field Theme_Foo <- resource name Theme.Foo (names taken from the app's res)
grep -rhoE '<style name="[^"]+"' "$B/src/main/res" | sed -E 's/<style name="([^"]+)"/\1/' \
  | awk '{ f=$0; gsub(/\./,"_",f); print f, $0 }' > "$O/style-names"
# what res/ and the libraries define ("type name", R field form): only those entries are pinned
{ for f in "$B"/src/main/res/*/*; do
    d=$(basename "$(dirname "$f")"); n=$(basename "$f"); echo "${d%%-*} ${n%%.*}"; done | { grep -v '^values ' || true; }
  { grep -rhoE '<(string|color|dimen|style|string-array|integer-array|array|attr|bool|integer|plurals|item)( [a-z]+="[^"]*")* name="[^":]+"( type="[a-z]+")?' "$B"/src/main/res/values* || true; } \
    | awk '{ tag=substr($1,2); n=$0; sub(/.* name="/,"",n); sub(/".*/,"",n); ty=$0
             if (tag=="item") { if (ty !~ / type="/) next; sub(/.* type="/,"",ty); sub(/".*/,"",ty); tag=ty }
             if (tag ~ /array$/) tag="array"; gsub(/\./,"_",n); print tag, n }'
  { grep -rhoE '@\+id/[A-Za-z0-9_]+' "$B/src/main/res" || true; } | sed 's#@+id/#id #'
  cat "$T"/aar/*/R.txt 2>/dev/null | awk '$2!="styleable" { print $2, $3 }'
} | sort -u > "$O/defined"
awk '
  FILENAME==ARGV[1] { def[$1 " " $2]=1; next }
  FILENAME==ARGV[2] { style[$1]=$2; next }
  /static final class [a-z_]+/ { t=$0; sub(/.*class /,"",t); sub(/[ {].*/,"",t); next }
  t!="styleable" && t!="" && /public static (final )?int [A-Za-z0-9_]+ *= *[0-9x]+/ {
    l=$0; sub(/.*static (final )?int /,"",l); sub(/;.*/,"",l); split(l,kv,/ *= */);
    id=kv[2]; if (id !~ /^0x/) id=sprintf("0x%08x", id);
    # aapt v1 aborts unless attr is type 0x01 ("First type is not attr!"): pin attr at 0x01 and the
    # type that R has at 0x01 at attr'"'"'s type id; ArscTypeSwap.java swaps them back in the apk
    if (t=="attr") { if (ATTR=="") ATTR=substr(id,5,2); id="0x7f01" substr(id,7,4) }
    else if (substr(id,5,2)=="01") id="0x7f" "@ATTR@" substr(id,7,4);
    if (!((t " " kv[1]) in def)) next
    n=kv[1]; if (t=="style" && (n in style)) n=style[n]; tt=t; if (t=="navigation") tt="transition";
    printf "  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", tt, n, id }
  END { print ATTR > "'"$O/attr-type"'" }
' "$O/defined" "$O/style-names" "$RJ" > "$O/public.body"
ATTR_TYPE=$(cat "$O/attr-type"); sed -i "s/@ATTR@/$ATTR_TYPE/" "$O/public.body"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'; cat "$O/public.body"; echo '</resources>'; } \
  > "$O/app-res/values/public.xml"
# aapt v1 checks public.xml before it collects @+id/ from layouts: declare every pinned id in values too
{ echo '<resources>'; sed -n 's#.*type="id" name="\([^"]*\)".*#  <item type="id" name="\1"/>#p' "$O/public.body"; echo '</resources>'; } \
  > "$O/app-res/values/zz_pinned_ids.xml"

# --- library res: copy, preprocess for aapt v1 / API 29, collect packages needing an R class ---------
S_ARGS=(); EXTRA=()
for d in "$T"/aar/*/; do
  n=$(basename "$d")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -s "$d/R.txt" ] && [ -n "$pkg" ]; then EXTRA+=("$pkg"); fi
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  cp -r "$d/res" "$O/lib-res/$n"
  S_ARGS+=(-S "$O/lib-res/$n")
done
# (a) configurations for API 30+ use attributes that framework-res 29 lacks: drop them
find "$O/lib-res" -maxdepth 2 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -prune -exec rm -rf {} +
# (b) android:lStar (API 31) in declare-styleables -> a local attr whose R field has the same name
#     (ColorStateListItem_android_lStar), so library code that reads that field still links;
# (c) <id name=x/> is aapt2 shorthand for <item type="id">; an android: attr given a format
#     inside a declare-styleable (constraintlayout) is a redefinition for aapt v1
find "$O/lib-res" -name '*.xml' -path '*/values*' -exec sed -i \
  -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#g' \
  -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
# (d) <macro> (aapt2 only; Material 1.8+): expand @macro/NAME references to the macro's text, drop the macros
grep -rh '<macro name=' "$O/lib-res" --include='*.xml' \
  | sed -n 's#.*<macro name="\([^"]*\)">\(.*\)</macro>.*#\1 \2#p' \
  | awk '{ v=$2; gsub(/[&#\\]/,"\\\\&",v); printf "s#@macro/%s\\([^A-Za-z0-9_]\\)#%s\\1#g\n", $1, v }' > "$O/macros.sed"
if [ -s "$O/macros.sed" ]; then
  grep -rlE '@macro/|<macro ' "$O/lib-res" --include='*.xml' | xargs -r sed -i -f "$O/macros.sed" -e '/<macro name=/d'
fi

# (e) aapt2 creates ids on first use; aapt v1 wants @+id/ for an id not declared yet (layouts, menus, xml)
find "$O/lib-res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +

# (f) a fraction written as <dimen> (aapt v1 accepts it only as <item type="dimen">)
find "$O/lib-res" -name '*.xml' -path '*/values*' -exec sed -i \
  's#<dimen name="\([^"]*\)">\([-0-9.]*%p\?\)</dimen>#<item name="\1" type="dimen">\2</item>#g' {} +

EXTRA_PKGS=$(printf '%s\n' "${EXTRA[@]}" | sort -u | grep -vx "$APP_PKG" | paste -sd:)
set -x
aapt package -f --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" -I "$FW" \
  -S "$O/app-res" "${S_ARGS[@]}" -A "$B/src/main/assets" \
  --extra-packages "$EXTRA_PKGS" \
  -m -J "$O/gen" -F "$T/resources.ap_" --output-text-symbols "$O" > "$O/aapt.log" 2>&1 || { cat "$O/aapt.log"; exit 1; }
set +x
# attr back to the type id that the committed R gives it (see ArscTypeSwap.java)
if [ -n "$ATTR_TYPE" ] && [ "$ATTR_TYPE" != "01" ]; then
  "${JAVA_HOME:+$JAVA_HOME/bin/}java" "$B/src/build/ArscTypeSwap.java" "$T/resources.ap_" 01 "$ATTR_TYPE" "$O/gen"
fi
# the app's own R stays the committed one
rm -f "$O/gen/${APP_PKG//.//}/R.java"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
android_merged_assets=$B/src/main/assets
PROPS
echo "aapt: $(ls "$O/gen" -R | grep -c R.java) library R classes, $(grep -c '<public' "$O/app-res/values/public.xml") pinned app ids"
echo "$STAMP" > "$O/stamp"
