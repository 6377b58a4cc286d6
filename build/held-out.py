#!/usr/bin/env python3
"""Usage: python3 build/held-out.py [repo-dir] [max-iterations]
Runs `mvn -B -o compile` in <repo-dir> repeatedly; every source file with a compile error (kotlinc or javac)
is added to <repo-dir>/build/held-out.txt, until the build compiles. Logs: /tmp/holdout-<dirname>-<i>.log
Workflow to bring files into the build: delete their lines from build/held-out.txt, run this; whatever
still fails (or fails because of them) comes back into the list, and the printed 'new' files say which."""
import re, subprocess, sys, os
repo = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.'); os.chdir(repo)
tag = os.path.basename(repo)
held = set(l.strip() for l in open('build/held-out.txt') if l.strip() and not l.startswith('#'))
for it in range(int(sys.argv[2]) if len(sys.argv) > 2 else 30):
    r = subprocess.run(['mvn', '-B', '-o', 'compile'], capture_output=True, text=True)
    out = r.stdout + r.stderr
    open('/tmp/holdout-%s-%d.log' % (tag, it), 'w').write(out)
    files = set('src/main/java/' + m.group(1) for m in re.finditer(
        r'\[ERROR\] (?:file://)?' + re.escape(repo) + r'/target/staged-src/(\S+?\.(?:kt|java))[:\[]', out))
    new = files - held
    print(it, 'rc', r.returncode, 'files with errors', len(files), 'newly held out:', flush=True)
    for f in sorted(new): print('   ', f)
    if r.returncode == 0: break
    if not new:
        print('build fails for another reason; see the log:'); print(out[-3000:]); sys.exit(1)
    held |= new
    open('build/held-out.txt', 'w').write('\n'.join(sorted(held)) + '\n')
print('held out now:', len(held))
