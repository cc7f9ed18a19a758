#!/usr/bin/env python3
"""Developer tool: table of imported classes that no source file and no library holds.
For each: simple name, the packages its importers name, whether a class of that simple name stands in the
sources (then the import is to be pointed at it), the proposed home and the part that owns it.
Usage: tools/missing.py > target/missing.md   (needs target/jarindex/classes.txt)"""
import os, re, collections
base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
src = os.path.join(base, 'src/main/java')
jar = set(open(os.path.join(base, 'target/jarindex/classes.txt')).read().split())
decl = collections.defaultdict(set)  # simple -> fqns
fq = set()
pkgof = {}
files = []
for d, _, fs in os.walk(src):
    for f in fs:
        p = os.path.join(d, f); rel = os.path.relpath(p, src); files.append(rel)
        s = open(p, errors='replace').read()
        m = re.search(r'^\s*package\s+([\w.]+)', s, re.M); pkg = m.group(1) if m else ''
        pkgof[rel] = pkg
        names = set()
        if f.endswith('.java'):
            names.add(f.split('.')[0])
            names |= set(re.findall(r'^(?:public\s+|final\s+|abstract\s+)*(?:class|interface|enum|@interface)\s+(\w+)', s, re.M))
        else:
            names |= set(re.findall(r'^(?:[a-z]+\s+)*(?:class|interface|object|typealias)\s+(\w+)', s, re.M))
            names |= set(re.findall(r'^(?:[a-z]+\s+)*fun\s+(?:<[^>]*>\s*)?(?:[\w.<>?]+\.)?(\w+)\s*\(', s, re.M))
            names |= set(re.findall(r'^(?:[a-z]+\s+)*(?:val|var)\s+(?:[\w.<>?]+\.)?(\w+)', s, re.M))
        for n in names:
            decl[n].add(pkg + '.' + n if pkg else n); fq.add(pkg + '.' + n if pkg else n)
parts = []
cur = None
for line in open('/work/shared/PARTS.md'):
    if line.startswith('## '): cur = line[3:].split(' (')[0].strip()
    elif cur and line.strip():
        for pre in line.split(): parts.append((pre, cur))
def owner(path):
    best = ('', '?')
    for pre, part in parts:
        if path.startswith(pre) and len(pre) > len(best[0]): best = (pre, part)
    return best[1]
imp = re.compile(r'^\s*import\s+(static\s+)?([\w.]+)(\.\*)?\s*;?\s*(?:as\s+\w+)?\s*$', re.M)
missing = collections.defaultdict(lambda: collections.defaultdict(list))
for rel in files:
    s = open(os.path.join(src, rel), errors='replace').read()
    for m in imp.finditer(s):
        if m.group(3): continue
        name = m.group(2)
        if m.group(1): name = name.rsplit('.', 1)[0]
        if name in fq or name in jar: continue
        top = name.split('.')[0]
        if top in ('java', 'javax', 'kotlin', 'kotlinx', 'android', 'androidx', 'dalvik', 'org', 'com', 'io', 'okhttp3', 'retrofit2', 'rx', 'okio', 'dagger', 'timber', 'butterknife') and (name.rsplit('.',1)[0] + '.' ) and any(c.startswith(name.rsplit('.',1)[0] + '.') for c in ()): continue
        # an import of a nested class of a known class
        parent = name.rsplit('.', 1)[0]
        if parent in fq or parent in jar: continue
        simple = name.rsplit('.', 1)[1]
        missing[simple][name.rsplit('.', 1)[0]].append(rel)
print('| simple name | packages imported from (importers) | stands in sources as | home | owner part |')
print('|---|---|---|---|---|')
for simple in sorted(missing):
    pk = missing[simple]
    stands = sorted(decl.get(simple, ()))
    if stands:
        home = max(stands, key=lambda q: 0)
        homepkg = home.rsplit('.', 1)[0] if '.' in home else ''
    else:
        homepkg = max(pk, key=lambda k: len(pk[k]))
    op = owner(homepkg.replace('.', '/') + '/') if not stands else owner(next(f for f in files if pkgof[f] == homepkg))
    if op == '?':  # a new folder belongs to the part whose files need it most
        op = collections.Counter(owner(r) for v in pk.values() for r in v).most_common(1)[0][0]
    print('| %s | %s | %s | %s | %s |' % (simple, '; '.join('%s (%d)' % (k, len(v)) for k, v in sorted(pk.items())),
          ', '.join(stands[:4]) + (' …' if len(stands) > 4 else ''), homepkg, op))
