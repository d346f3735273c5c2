#!/usr/bin/env python3
"""Puts android:lStar (0x01010647) back into the R styleables that the AARs' R.txt name with it:
fix_res.py leaves the attribute out for aapt (API 29), but androidx.core's compiled code reads
R.styleable.ColorStateListItem_android_lStar."""
import os, re, sys, glob
out = sys.argv[1]
LSTAR = 0x01010647
names = set()
for txt in glob.glob(os.path.join(out, 'aars', '*', 'R.txt')):
    names |= set(re.findall(r'int styleable (\w+)_android_lStar ', open(txt).read()))
for path in glob.glob(os.path.join(out, 'generated-sources', 'r', '**', 'R.java'), recursive=True):
    t = open(path).read()
    for name in names:
        m = re.search(r'public static final int\[\] ' + name + r' = \{([^}]*)\};', t)
        if not m or re.search(r'int ' + name + r'_android_lStar\s*=', t):
            continue
        vals = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', m.group(1))]
        pos = sum(1 for v in vals if v < LSTAR)
        vals.insert(pos, LSTAR)
        arr = 'public static final int[] %s = {\n            %s\n        };' % (name, ', '.join('0x%08x' % v for v in vals))
        t = t[:m.start()] + arr + t[m.end():]
        def shift(f):
            i = int(f.group(2))
            return '%s%d;' % (f.group(1), i + 1 if i >= pos else i)
        t = re.sub(r'(public static final int ' + name + r'_\w+\s*=\s*)(\d+);', shift, t)
        t = t.replace(arr, arr + '\n        public static final int %s_android_lStar = %d;' % (name, pos))
    open(path, 'w').write(t)
