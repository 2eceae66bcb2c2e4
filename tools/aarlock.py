#!/usr/bin/env python3
"""aarlock.py: Gradle-like dependency resolution for Android libraries, for a Maven build.

Maven cannot resolve Android libraries transitively on its own: third-party POMs name AARs
without <type>aar</type>, Kotlin-multiplatform "root" modules have a POM but no file, some
POMs import BOMs that the registry does not serve, and AndroidX pins siblings with exact
ranges that Maven treats as hard conflicts.  This script walks the POMs itself (fetched
through mvn, into ~/.m2), picks the highest requested version of each group:artifact
(as Gradle does), and writes a flat list of <dependency> entries, each with its real type
and <exclusions> of everything, between the markers in the pom:
    <!-- BEGIN aarlock main --> ... <!-- END aarlock main -->
    <!-- BEGIN aarlock test --> ... <!-- END aarlock test -->
Inputs: build/lock-roots.txt with lines "main|test  group:artifact:version" (# comments).
Usage: aarlock.py pom.xml lock-roots.txt
"""
import os, re, shutil, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

M2 = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'
# Modules that the build provides otherwise or that only exist for Gradle/lint.
SKIP = re.compile(r'^(org\.robolectric:android-all.*|org\.jetbrains\.kotlin:kotlin-stdlib-common|'
                  r'.*:.*-lint|com\.google\.android:android)$')

def vkey(v):
    out = []
    for x in re.split(r'[.\-]', v):
        out.append((0, int(x), '') if x.isdigit() else (-1 if re.match(r'(alpha|beta|rc|m)', x, re.I) else 1, 0, x))
    return out

def path(g, a, v, ext):
    return os.path.join(M2, g.replace('.', '/'), a, v, f'{a}-{v}.{ext}')

POM = '''<project xmlns="http://maven.apache.org/POM/4.0.0">
<modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>fetch</artifactId><version>1</version>
<build><plugins><plugin><groupId>org.apache.maven.plugins</groupId><artifactId>maven-dependency-plugin</artifactId>
<version>3.8.1</version><configuration><outputDirectory>{d}/out</outputDirectory><artifactItems>{items}</artifactItems>
</configuration></plugin></plugins></build></project>'''
MISSING = set()

def fetch(gavs, ext='pom'):
    """Fetch files (default: POMs) with one mvn run (maven-dependency-plugin copy); a missing one
    is named in mvn's error, noted, and the rest are fetched again in one run."""
    need = [x for x in dict.fromkeys(gavs) if not os.path.exists(path(*x, ext)) and x not in MISSING]
    d = tempfile.mkdtemp()
    while need:
        items = ''.join(f'<artifactItem><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                        f'<type>{ext}</type></artifactItem>' for g, a, v in need)
        open(os.path.join(d, 'pom.xml'), 'w').write(POM.format(d=d, items=items))
        r = subprocess.run(['mvn', '-B', '-f', os.path.join(d, 'pom.xml'), 'dependency:copy'], capture_output=True, text=True)
        if 'BUILD SUCCESS' in r.stdout:
            break
        m = re.search(r'([\w.\-]+):([\w.\-]+):' + re.escape(ext) + r':([\w.\-]+)', r.stdout)
        bad = (m.group(1), m.group(2), m.group(3)) if m else None
        if bad not in need:
            print('  fetch failed:', r.stdout[-800:], file=sys.stderr)
            break
        print('  missing:', ':'.join(bad), ext, file=sys.stderr)
        need.remove(bad)
        MISSING.add(bad)
    shutil.rmtree(d, ignore_errors=True)
_pom_cache = {}
def pom(g, a, v):
    """Parsed POM: dict(packaging, props, deps=[(g,a,v,type,scope,optional)], mgmt={(g,a):v})."""
    key = (g, a, v)
    if key in _pom_cache:
        return _pom_cache[key]
    p = path(g, a, v, 'pom')
    if not os.path.exists(p):
        fetch([key])
    if not os.path.exists(p):
        _pom_cache[key] = None
        return None
    root = ET.parse(p).getroot()
    def t(el, name, default=None):
        x = el.find(NS + name)
        return x.text.strip() if x is not None and x.text else default
    props, mgmt, own = {}, {}, {}
    par = root.find(NS + 'parent')
    if par is not None:
        pp = pom(t(par, 'groupId'), t(par, 'artifactId'), t(par, 'version'))
        if pp:
            props.update(pp['props']); mgmt.update(pp['mgmt'])
    props['project.version'] = props['version'] = t(root, 'version') or (t(par, 'version') if par is not None else v)
    props['project.groupId'] = t(root, 'groupId') or (t(par, 'groupId') if par is not None else g)
    pe = root.find(NS + 'properties')
    if pe is not None:
        for c in pe:
            props[c.tag.replace(NS, '')] = (c.text or '').strip()
    def sub(s):
        for _ in range(5):
            if s and '${' in s:
                s = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
        return s
    def deps_of(el):
        out = []
        if el is None:
            return out
        for d in el.findall(NS + 'dependency'):
            out.append((sub(t(d, 'groupId')), sub(t(d, 'artifactId')), sub(t(d, 'version')),
                        t(d, 'type', 'jar'), t(d, 'scope', 'compile'), t(d, 'optional', 'false') == 'true'))
        return out
    dm = root.find(NS + 'dependencyManagement')
    for dg, da, dv, dt, ds, _ in deps_of(dm.find(NS + 'dependencies') if dm is not None else None):
        if ds == 'import' and dv:
            b = pom(dg, da, dv)
            if b:
                mgmt.update(b['mgmt'])
        elif dv:
            mgmt[(dg, da)] = dv
            own[(dg, da)] = dv
    deps = []
    for dg, da, dv, dt, ds, opt in deps_of(root.find(NS + 'dependencies')):
        deps.append((dg, da, dv or mgmt.get((dg, da)), dt, ds, opt))
    # A Gradle-published POM lists its module's version constraints (e.g. "all of Compose UI at
    # 1.13.0") in its own <dependencyManagement>: they take part in version selection.
    res = dict(packaging=t(root, 'packaging', 'jar'), props=props, deps=deps, mgmt=mgmt, constraints=own)
    _pom_cache[key] = res
    return res

def lower(v):
    if not v or v == 'unspecified':
        return None
    v = v.strip()
    if v[0] in '[(':
        v = v[1:].split(',')[0].rstrip('])')
    return v or None

def resolve(roots):
    sel = {}
    for g, a, v in roots:
        if (g, a) not in sel or vkey(v) > vkey(sel[(g, a)]):
            sel[(g, a)] = v
    while True:
        changed, seen, frontier, scope = False, set(), list(sel_roots(roots, sel)), {}
        while frontier:
            fetch([(g, a, sel[(g, a)]) for g, a in frontier if (g, a) in sel])
            nxt = []
            for g, a in frontier:
                if (g, a) in seen:
                    continue
                seen.add((g, a))
                p = pom(g, a, sel[(g, a)])
                if not p:
                    continue
                for dg, da, dv, dt, ds, opt in p['deps']:
                    if opt or ds not in ('compile', 'runtime') or SKIP.match(f'{dg}:{da}'):
                        continue
                    dv = lower(dv)
                    if dv is None:
                        if (dg, da) not in sel:
                            print(f'  no version for {dg}:{da} (wanted by {g}:{a}); skipped', file=sys.stderr)
                            continue
                    elif (dg, da) not in sel or vkey(dv) > vkey(sel[(dg, da)]):
                        if (dg, da) in sel:
                            changed = True
                        sel[(dg, da)] = dv
                    nxt.append((dg, da))
            frontier = nxt
        # constraints of the modules in the graph raise the versions of modules also in it
        for g, a in seen:
            p = pom(g, a, sel[(g, a)])
            for (cg, ca), cv in (p['constraints'].items() if p else ()):
                cv = lower(cv)
                if cv and (cg, ca) in seen and vkey(cv) > vkey(sel[(cg, ca)]):
                    sel[(cg, ca)] = cv
                    changed = True
        # drop versions that nothing reaches any more, then repeat until stable
        sel = {k: v for k, v in sel.items() if k in seen}
        if not changed:
            return sel

def sel_roots(roots, sel):
    return [(g, a) for g, a, _ in roots]

def kind(g, a, v):
    """The file type Maven should fetch, or None for a module without a file of its own."""
    p = pom(g, a, v)
    if not p:
        return None
    pk = p['packaging']
    names = {(dg, da) for dg, da, *_ in p['deps']}
    if (g, a + '-android') in names or (g, a + '-jvm') in names or (g, a + '-desktop') in names:
        return None  # Kotlin multiplatform root: its POM points at the -android/-jvm module
    if pk == 'pom':
        return None
    if pk == 'aar' or os.path.exists(path(g, a, v, 'aar')):
        return 'aar'
    if pk in ('jar', 'bundle'):
        return 'jar'
    return pk

def main():
    pomfile, rootsfile = sys.argv[1], sys.argv[2]
    groups = {'main': [], 'test': []}
    for line in open(rootsfile):
        line = line.split('#')[0].strip()
        if line:
            s, gav = line.split()
            groups[s].append(tuple(gav.split(':')[:3]))
    main_sel = resolve(groups['main'])
    all_sel = resolve(groups['main'] + groups['test'])
    # the main class path must hold the same versions as the test one
    main_sel = {k: all_sel[k] for k in main_sel}
    out = {}
    for scope, keys in (('main', sorted(main_sel)), ('test', sorted(k for k in all_sel if k not in main_sel))):
        lines = []
        for g, a in keys:
            v = all_sel[(g, a)]
            k = kind(g, a, v)
            if k is None:
                continue
            sc = '' if scope == 'main' else '<scope>test</scope>'
            lines.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                         f'<type>{k}</type>{sc}<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>'
                         f'</exclusion></exclusions></dependency>')
        out[scope] = lines
        print(f'{scope}: {len(lines)} artifacts', file=sys.stderr)
    text = open(pomfile).read()
    for scope, lines in out.items():
        text = re.sub(rf'(<!-- BEGIN aarlock {scope} -->).*?(\s*<!-- END aarlock {scope} -->)',
                      lambda m: m.group(1) + '\n' + '\n'.join(lines) + m.group(2), text, flags=re.S)
    open(pomfile, 'w').write(text)

if __name__ == '__main__':
    main()
