#!/usr/bin/env python3
"""Rewrites a copy of an AAR's res/ into what Debian's aapt (API 29 framework) reads:
attributes that later APIs added are left out, <id> and <macro> tags are written the old way,
an attribute named twice in one declare-styleable is named once, and layouts may name an id
before the view that declares it."""
import os, re, sys

LATER_ATTRS = r'(lStar|fontVariationSettings|dialogCornerRadius)'
paths = [os.path.join(folder, name) for folder, _, files in os.walk(sys.argv[1])
         for name in files if name.endswith('.xml')]
macros = {}
for path in paths:
    macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding='utf-8').read()))
for path in paths:
        text = open(path, encoding='utf-8').read()
        fixed = re.sub(r'\s*<(attr|item) name="android:' + LATER_ATTRS + r'"[^>]*?(/>|>[^<]*</\1>)', '', text)
        fixed = re.sub(r' android:' + LATER_ATTRS + r'="[^"]*"', '', fixed)
        fixed = re.sub(r'<id name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', fixed)
        fixed = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', fixed)
        fixed = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], fixed)
        # an android: attribute is only named in a styleable, never given a format again
        fixed = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', fixed)
        fixed = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', fixed)
        if os.sep + 'layout' in path:
            fixed = fixed.replace('"@id/', '"@+id/')

        def once(styleable):
            seen = set()
            def keep(m):
                if m.group(1) in seen:
                    return ''
                seen.add(m.group(1))
                return m.group(0)
            return re.sub(r'\s*<attr name="([^"]+)"[^>]*?(/>|>.*?</attr>)', keep, styleable.group(0), flags=re.S)
        fixed = re.sub(r'<declare-styleable.*?</declare-styleable>', once, fixed, flags=re.S)
        if fixed != text:
            open(path, 'w', encoding='utf-8').write(fixed)
