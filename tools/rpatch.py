#!/usr/bin/env python3
"""rpatch.py R_DIR: put back into every generated R.java the android:lStar entry of the
ColorStateListItem styleable. aapt v1 links against API 29, which lacks android:lStar, so libres.py
drops it, but androidx.core reads R.styleable.ColorStateListItem_android_lStar when it inflates a
colour state list. Its id (android.R.attr.lStar, API 31) is fixed."""
import os, re, sys

LSTAR = 0x01010647
for root, _, files in os.walk(sys.argv[1]):
    for f in files:
        if f != 'R.java':
            continue
        p = os.path.join(root, f)
        s = open(p).read()
        m = re.search(r'public static final int\[\] ColorStateListItem = \{([^}]*)\};', s)
        if not m or 'ColorStateListItem_android_lStar' in s:
            continue
        values = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', m.group(1))]
        fields = {n: values[int(i)] for n, i in re.findall(r'public static final int (ColorStateListItem_\w+) = (\d+);', s)}
        fields['ColorStateListItem_android_lStar'] = LSTAR
        values = sorted(set(values + [LSTAR]))
        s = s.replace(m.group(0), 'public static final int[] ColorStateListItem = {\n            '
                      + ', '.join('0x%08x' % v for v in values) + '\n        };')
        s = re.sub(r'public static final int (ColorStateListItem_\w+) = \d+;',
                   lambda x: 'public static final int %s = %d;' % (x.group(1), values.index(fields[x.group(1)])), s)
        s = s.replace('public static final int ColorStateListItem_alpha',
                      'public static final int ColorStateListItem_android_lStar = %d;\n        public static final int ColorStateListItem_alpha' % values.index(LSTAR), 1)
        open(p, 'w').write(s)
