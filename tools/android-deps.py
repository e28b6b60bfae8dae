#!/usr/bin/env python3
"""usage: python3 tools/android-deps.py [--verify] g:a:v ... > deps.xml   (notes on stderr)
Flat, pinned <dependency> list (BUILD-NOTES section 4): walks POMs from ~/.m2 (missing ones fetched
by mvn, 4 in parallel), compile/runtime non-optional deps, highest version wins (Gradle-like), every
module of an androidx.* / org.jetbrains.kotlin* group lifted to the group's highest published version.
--verify also downloads every listed jar/aar."""
import functools, os, re, subprocess, sys, xml.etree.ElementTree as ET
from concurrent.futures import ThreadPoolExecutor

REPO = os.environ.get('M2_REPO', os.path.expanduser('~/.m2/repository'))
GET = 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:get'
SKIP_GROUPS = ('org.robolectric',)  # never in the output
failed, models = set(), {}
log = functools.partial(print, file=sys.stderr)
pom = lambda g, a, v: os.path.join(REPO, *g.split('.'), a, v, f'{a}-{v}.pom')
have = lambda x: os.path.exists(pom(*x))
liftable = lambda g: g.startswith('androidx.') or g.startswith('org.jetbrains.kotlin')

def mvn_get(coord):
    return subprocess.run(['mvn', '-q', '-B', '-U', GET, '-Dtransitive=false', '-Dartifact=' + coord], cwd='/tmp',
                          stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL).returncode == 0
def pmap(fn, items):  # run fn over items, 4 at a time
    with ThreadPoolExecutor(4) as ex: return list(zip(items, ex.map(fn, items)))
def need(gavs):  # fetch missing POMs and their parent chains, one mvn call per POM, 4 in parallel
    gavs = set(gavs)
    while gavs:
        todo = sorted(x for x in gavs if all(x) and not have(x) and x not in failed)
        failed.update(x for x, ok in pmap(lambda x: mvn_get(':'.join(x) + ':pom'), todo) if not ok or not have(x))
        gavs = {parent_of(x) for x in gavs if have(x)} - {None}

def xml(x):
    root = ET.parse(pom(*x)).getroot()
    for e in root.iter():
        if isinstance(e.tag, str): e.tag = e.tag.split('}')[-1]
    return root
def txt(e, path, default=None):
    x = e.find(path) if e is not None else None
    return x.text.strip() if x is not None and x.text else default
def parent_of(x):
    p = xml(x).find('parent')
    return None if p is None else tuple(txt(p, k) for k in ('groupId', 'artifactId', 'version'))
def deps_of(e):
    return [{k: txt(d, k) for k in ('groupId', 'artifactId', 'version', 'scope', 'optional')}
            for d in (e.findall('dependencies/dependency') if e is not None else [])]
def model(g, a, v):
    if (g, a, v) not in models: models[(g, a, v)] = build(g, a, v)
    return models[(g, a, v)]
def build(g, a, v):  # effective model: packaging, dependencyManagement, deps (parent chain merged)
    chain, cur = [], (g, a, v)
    while cur:
        need([cur])
        if not have(cur): log(f'! POM missing: {":".join(cur)}'); break
        chain.append(xml(cur)); cur = parent_of(cur)
    if not chain: return None
    me, props = chain[0], {}
    for e in reversed(chain): props.update({c.tag: (c.text or '').strip() for c in e.findall('properties/*')})
    pv = txt(me, 'parent/version')
    props.update({'project.groupId': g, 'groupId': g, 'pom.groupId': g, 'project.artifactId': a, 'version': v,
                  'project.version': v, 'pom.version': v, 'project.parent.version': pv, 'parent.version': pv,
                  'project.parent.groupId': txt(me, 'parent/groupId')})
    def interp(s, n=0):
        if s is None or '${' not in s or n > 10: return s
        return interp(re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1)) or m.group(0), s), n + 1)
    mgmt, deps = {}, {}
    for e in chain:  # child first: first one seen wins
        for d in deps_of(e.find('dependencyManagement')):
            d = {k: interp(x) for k, x in d.items()}
            if d['scope'] == 'import':
                bom = model(d['groupId'], d['artifactId'], ver(d['version']))
                for k, x in (bom['mgmt'] if bom else {}).items(): mgmt.setdefault(k, x)
            else: mgmt.setdefault((d['groupId'], d['artifactId']), d)
        for d in deps_of(e):
            d = {k: interp(x) for k, x in d.items()}
            deps.setdefault((d['groupId'], d['artifactId']), d)
    m = {'packaging': interp(txt(me, 'packaging', 'jar')), 'mgmt': mgmt, 'deps': []}
    for ga, d in deps.items():
        md = mgmt.get(ga, {})
        if (d['scope'] or md.get('scope') or 'compile') not in ('compile', 'runtime'): continue
        if (d['optional'] or md.get('optional')) == 'true': continue
        dv = ver(d['version'] or md.get('version'))
        if not dv or '${' in dv: log(f'! {g}:{a}:{v}: no version for {":".join(ga)} ({dv})'); continue
        m['deps'].append((*ga, dv))
    return m

def ver(s):  # '[1.6.1]' -> 1.6.1, '[1.0,2.0)' -> 1.0, '(,2.0]' -> 2.0
    if not s or s[0] not in '[(': return s
    lo, _, hi = s.strip('[]()').split('],[')[0].partition(',')
    return (lo or hi).strip()

SPECIAL = {'dev': 0, 'rc': 2, 'snapshot': 3, 'final': 4, 'ga': 5, 'release': 6, 'sp': 7}
def vcmp(x, y):  # Gradle-like: numeric parts numerically, number > word, 1.0 > 1.0-rc01, 1.0.1 > 1.0
    p, q = (re.findall(r'\d+|[a-zA-Z]+', s) for s in (x, y))
    for u, w in zip(p, q):
        if u == w: continue
        if u.isdigit() and w.isdigit(): return (int(u) > int(w)) - (int(u) < int(w))
        if u.isdigit() != w.isdigit(): return 1 if u.isdigit() else -1
        su, sw = SPECIAL.get(u.lower(), 1), SPECIAL.get(w.lower(), 1)
        return (su > sw) - (su < sw) if su != sw else (u > w) - (u < w)
    if len(p) == len(q): return 0
    longer = p if len(p) > len(q) else q
    r = 1 if longer[min(len(p), len(q))].isdigit() else -1
    return r if longer is p else -r
vmax = lambda vs: max(vs, key=functools.cmp_to_key(vcmp))

def resolve(roots):  # fixpoint: walk with the current selection, re-select, until nothing changes
    sel = {}
    for _ in range(30):
        req, seen, frontier = {}, set(), list(roots)
        for g, a, v in roots: req.setdefault((g, a), []).append(v)
        while frontier:
            need(frontier)
            nxt = []
            for g, a, v in frontier:
                if (g, a) in seen: continue
                seen.add((g, a)); m = model(g, a, v)
                for g2, a2, v2 in (m['deps'] if m else []):
                    req.setdefault((g2, a2), []).append(v2)
                    if (g2, a2) not in seen: nxt.append((g2, a2, sel.get((g2, a2), v2)))
            frontier = nxt
        new = {ga: vmax(vs) for ga, vs in req.items()}
        top = {g: vmax([v for (g2, _), v in new.items() if g2 == g]) for (g, _) in new if liftable(g)}
        cand = [(g, a, top[g]) for (g, a), v in new.items() if g in top and vcmp(v, top[g]) < 0]
        need(cand)
        new.update({(g, a): v for g, a, v in cand if have((g, a, v)) and (g, a, v) not in failed})
        if new == sel: return sel, req
        sel = new
    log('! no fixpoint after 30 rounds'); return sel, req

def main(args):
    roots = [tuple(x.split(':')) for x in args if not x.startswith('--')]
    sel, req = resolve(roots)
    out = []
    for (g, a), v in sorted(sel.items()):
        if v != vmax(req[(g, a)]): log(f'lift {g}:{a} {vmax(req[(g, a)])} -> {v}')
        if g.startswith(SKIP_GROUPS): continue
        m = model(g, a, v)
        if m is None: log(f'! POM not found, left out: {g}:{a}:{v}'); continue
        if m['packaging'] == 'pom': log(f'pom-only, left out: {g}:{a}:{v}'); continue
        out.append((g, a, v, 'aar' if m['packaging'] == 'aar' else 'jar'))
    for g, a, v, t in out:
        print(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
              + ('<type>aar</type>' if t == 'aar' else '') + '<exclusions><exclusion><groupId>*</groupId>'
              '<artifactId>*</artifactId></exclusion></exclusions></dependency>')
        log(f'{g}:{a}:{v}:{t}')
    if '--verify' not in args: return 0
    bad = [c for c, ok in pmap(mvn_get, [':'.join(x) for x in out]) if not ok]
    log(f'verify: {len(out) - len(bad)}/{len(out)} artifacts downloaded' + ''.join(f'\n! FAILED {c}' for c in bad))
    return 1 if bad else 0

if __name__ == '__main__':
    sys.exit(main(sys.argv[1:]))
