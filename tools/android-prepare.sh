#!/bin/bash
# Called by maven-antrun-plugin in generate-sources with the local repository's path
# (Maven has resolved the dependencies by then, but keeps AARs off its class paths).
# 1. unpacks every <type>aar</type> dependency that pom.xml lists to target/aar/<name>/ and puts its classes.jar (+ libs/*.jar) into
#    target/classes, where both compilers and Surefire find them;
# 2. copies src/main/java and stubs/ into target/src-main (the compilers' source root), less what
#    build/waiting-list.txt names (folders or files under src/main/java not compiled yet);
# 3. runs tools/res.sh (aapt: R.java, target/resources.ap_, Robolectric's test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar; mkdir -p $T/aar $T/classes
M2=$1
mapfile -t CP < <(python3 - "$M2" <<'PY'
import re, sys
pom = open('pom.xml').read()
for g, a, v in re.findall(r'<groupId>([^<]+)</groupId><artifactId>([^<]+)</artifactId><version>([^<]+)</version><type>aar</type>', pom):
    print(f"{sys.argv[1]}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.aar")
PY
)
n=0
for f in "${CP[@]}"; do
  [[ $f == *.aar ]] || continue
  d=$T/aar/$(basename "$f" .aar)
  mkdir -p "$d"
  unzip -qo "$f" 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || [ $? -eq 11 ]
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' -d $T/classes | { grep -v 'caution: excluded filename not matched' || true; }
  done
  n=$((n+1))
done
echo "android-prepare: unpacked $n AARs"
grep -v '^\s*\(#\|$\)' build/waiting-list.txt | sed 's#^#/#' > $T/waiting.exclude
rsync -a --delete --delete-excluded --exclude-from=$T/waiting.exclude src/main/java/ $T/src-main/
rsync -a stubs/ $T/src-main/
echo "android-prepare: $(find $T/src-main -name '*.kt' -o -name '*.java' | wc -l) source files, $(wc -l < $T/waiting.exclude) entries waiting"
exec tools/res.sh
