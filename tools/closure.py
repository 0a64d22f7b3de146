#!/usr/bin/env python3
"""Compute a Gradle-like (highest version wins) dependency closure from Maven POMs,
because Maven cannot resolve AndroidX/Material transitively (POMs without <type>aar</type>,
conflicting exact ranges). Prints a flat <dependency> list (type aar/jar) with * exclusions.
usage: closure.py G:A:V [G:A:V ...]  (POMs are fetched with mvn into the local repo)"""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET
REPO = os.path.expanduser(os.environ.get('M2_REPO', '~/.m2/repository'))
NS = '{http://maven.apache.org/POM/4.0.0}'

def path(g, a, v, ext): return os.path.join(REPO, g.replace('.', '/'), a, v, f'{a}-{v}.{ext}')

def fetch(gavs, ext='pom'):
    """download files for G:A:V list in one mvn call (a throwaway pom)"""
    need = [x for x in gavs if not os.path.exists(path(*x, ext))]
    if not need: return
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>{ext}</type>'
                   f'<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>' for g, a, v in need)
    d = tempfile.mkdtemp()
    open(os.path.join(d, 'pom.xml'), 'w').write(f'<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
        f'<groupId>tmp</groupId><artifactId>tmp</artifactId><version>1</version><dependencies>{deps}</dependencies></project>')
    subprocess.run(['mvn', '-q', '-B', '-f', os.path.join(d, 'pom.xml'), 'dependency:resolve'], stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)

def vkey(v):
    return [(0, int(p)) if p.isdigit() else (-1, p) for p in re.split(r'[.\-]', v)]

_cache = {}
def pom(g, a, v):
    k = (g, a, v)
    if k in _cache: return _cache[k]
    fetch([k])
    if not os.path.exists(path(g, a, v, 'pom')):   # this mirror may lack some versions
        print(f'warning: no POM for {g}:{a}:{v}', file=sys.stderr)
        _cache[k] = {'props': {}, 'mgmt': {}, 'deps': [], 'packaging': 'missing'}
        return _cache[k]
    root = ET.parse(path(g, a, v, 'pom')).getroot()
    t = lambda e, n: (e.find(NS + n).text.strip() if e is not None and e.find(NS + n) is not None and e.find(NS + n).text else None)
    props, mgmt = {'project.version': v, 'pom.version': v, 'project.groupId': g}, {}
    par = root.find(NS + 'parent')
    if par is not None:
        pp = pom(t(par, 'groupId'), t(par, 'artifactId'), t(par, 'version'))
        props.update(pp['props']); mgmt.update(pp['mgmt']); props['project.parent.version'] = t(par, 'version')
    pe = root.find(NS + 'properties')
    if pe is not None:
        for e in pe: props[e.tag.replace(NS, '')] = (e.text or '').strip()
    sub = lambda s: re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s) if s else s
    dm = root.find(NS + 'dependencyManagement/' + NS + 'dependencies')
    for d in (dm if dm is not None else []):
        if t(d, 'scope') != 'import': mgmt[(sub(t(d, 'groupId')), sub(t(d, 'artifactId')))] = sub(t(d, 'version'))
    deps = []
    de = root.find(NS + 'dependencies')
    for d in (de if de is not None else []):
        if t(d, 'scope') in ('test', 'provided', 'system') or t(d, 'optional') == 'true': continue
        dg, da = sub(t(d, 'groupId')), sub(t(d, 'artifactId'))
        dv = sub(t(d, 'version')) or mgmt.get((dg, da))
        dv = re.sub(r'^[\[(]([^,\])]+).*$', r'\1', dv)   # "[1.8.0]" / "[1.8.0,1.8.0]" -> 1.8.0
        deps.append((dg, da, dv))
    r = {'props': props, 'mgmt': mgmt, 'deps': deps, 'packaging': t(root, 'packaging') or 'jar'}
    _cache[k] = r
    return r

def main(roots):
    want = {}
    for r in roots:
        g, a, v = r.split(':'); want[(g, a)] = v
    while True:
        sel, todo, seen = dict(want), list(want), set()
        # BFS over selected versions; collect max requested version
        while todo:
            batch = [(g, a, sel[(g, a)]) for g, a in todo if (g, a) not in seen]
            fetch(batch); todo = []
            for g, a, v in batch:
                seen.add((g, a))
                for dg, da, dv in pom(g, a, v)['deps']:
                    if (dg, da) not in sel or vkey(dv) > vkey(sel[(dg, da)]): sel[(dg, da)] = dv; seen.discard((dg, da))
                    if (dg, da) not in seen: todo.append((dg, da))
        if sel == want: break
        want = sel
    # order: every library before the libraries it depends on (= aapt -S precedence)
    order, state = [], {}
    def visit(ga):
        if state.get(ga): return
        state[ga] = 1
        for dg, da, dv in pom(*ga, want[ga])['deps']: visit((dg, da))
        order.append(ga)
    for r in roots: visit(tuple(r.split(':')[:2]))
    out = []
    for (g, a) in reversed(order):
        v = want[(g, a)]; p = pom(g, a, v)['packaging']
        out.append((g, a, v, p if p in ('aar', 'pom', 'missing') else 'jar'))
    return out

if __name__ == '__main__':
    xml = '--xml' in sys.argv
    for g, a, v, typ in main([x for x in sys.argv[1:] if not x.startswith('--')]):
        if typ == 'pom': continue   # Kotlin-multiplatform root modules (packaging pom): their -jvm module is listed
        if typ == 'missing': print(f'ERROR: selected {g}:{a}:{v} is not served', file=sys.stderr); continue
        if not xml: print(f'{g}:{a}:{v}:{typ}'); continue
        t = '' if typ == 'jar' else f'<type>{typ}</type>'
        print(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
