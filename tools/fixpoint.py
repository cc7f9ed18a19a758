#!/usr/bin/env python3
"""Developer tool: finds the largest set of files of src/main/java that compiles, by compiling and
dropping each file with an error until none is left, and writes left-out.txt (the rest).
Lines of left-out.txt that carry a reason (text after the path) are kept out for good.
Usage: tools/fixpoint.py [--start-from-list] [--root DIR]  (default: start from all files; DIR: a checkout copy)"""
import os, re, shutil, subprocess, sys
base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
root = sys.argv[sys.argv.index('--root') + 1] if '--root' in sys.argv else base
src = os.path.join(root, 'src/main/java')
work = os.path.join(base, 'target/fp/src')
listf = os.path.join(root, 'left-out.txt')
keep = {}  # path -> reason, for lines with a reason
if os.path.exists(listf):
    for line in open(listf):
        line = line.rstrip('\n')
        parts = line.split(None, 1)
        if len(parts) == 2:
            keep[parts[0]] = parts[1]
allfiles = sorted(os.path.relpath(os.path.join(d, f), src) for d, _, fs in os.walk(src) for f in fs)
out = set(keep)
if '--start-from-list' in sys.argv and os.path.exists(listf):
    out |= {l.split()[0] for l in open(listf) if l.strip()}
shutil.rmtree(work, ignore_errors=True)
for f in allfiles:
    if f in out:
        continue
    os.makedirs(os.path.dirname(os.path.join(work, f)), exist_ok=True)
    shutil.copy2(os.path.join(src, f), os.path.join(work, f))
pat = re.compile(r'^(?:/.*?/target/fp/src/|target/fp/src/|.*?/target/fp/src/)?(\S+?\.(?:kt|java)):\d+(?::\d+)?: error:')
it = 0
while True:
    it += 1
    r = subprocess.run([os.path.join(base, 'tools/compile-all.sh'), work, os.path.join(base, 'target/fp')],
                       capture_output=True, text=True, env=dict(os.environ, STUBS=os.path.join(root, 'stubs')))
    print(it, r.stdout.strip().replace('\n', ' | '), flush=True)
    bad = set()
    for logname in ('kotlin.log', 'javac.log'):
        log = open(os.path.join(base, 'target/fp', logname), errors='replace').read()
        for line in log.splitlines():
            m = re.match(r'^(\S+?\.(?:kt|java)):\d+(?::\d+)?: error:', line)
            if m:
                p = m.group(1)
                p = os.path.relpath(os.path.abspath(os.path.join(base, p)) if not os.path.isabs(p) else p, work)
                if not p.startswith('..'):
                    bad.add(p)
                else:
                    print('error outside the tree:', line)
        if bad:
            break  # javac's errors are stale while kotlinc fails
    if not bad and 'kotlinc exit 0' not in r.stdout and 'kotlinc exit 1' not in r.stdout:
        print('kotlinc crashed; see target/fp/kotlin.log'); sys.exit(1)
    if not bad:
        kt_fail = 'kotlinc exit 0' not in r.stdout
        if kt_fail or 'javac exit 0' not in r.stdout:
            print('compile failed with no file to blame; see target/fp/*.log'); sys.exit(1)
        break
    for p in bad:
        out.add(p)
        os.remove(os.path.join(work, p))
    print('  dropped', len(bad), 'now out', len(out), flush=True)
with open(listf, 'w') as f:
    for p in sorted(out):
        f.write(p + ('  ' + keep[p] if p in keep else '') + '\n')
print('in build:', len(allfiles) - len(out), 'left out:', len(out))
