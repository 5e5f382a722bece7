#!/usr/bin/env python3
"""Resource steps of tools/aapt-link.sh.

  res.py fix TARGET FW_ATTRS NAME:PKG...   library res -> TARGET/libres/NAME, rewritten for aapt v1 and API 29
  res.py pin OUT APPRES LIBRES R.java...   OUT/values/public.xml + ids.xml pinning every id the R.java files list
  res.py rgen R.txt GENDIR TARGET NAME:PKG...  one small R.java per library package, with the final ids
"""
import os
import re
import shutil
import sys

VNN = re.compile(r'-v(\d+)$')


def fix(target, fw_attrs_file, libs):
    fw = set(open(fw_attrs_file).read().split())
    macros = {}
    out_dirs = []
    for spec in libs:
        name = spec.split(':')[0]
        src = os.path.join(target, 'aar-unpacked', name, 'res')
        dst = os.path.join(target, 'libres', name)
        for d in os.listdir(src):
            m = VNN.search(d)
            if m and int(m.group(1)) > 29:
                continue
            shutil.copytree(os.path.join(src, d), os.path.join(dst, d))
        out_dirs.append(dst)
    # collect macros first (material), they are expanded everywhere
    for dst in out_dirs:
        for root, _, files in os.walk(dst):
            for f in files:
                if f.endswith('.xml') and os.path.basename(root).startswith('values'):
                    for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', open(os.path.join(root, f), encoding='utf-8').read(), re.S):
                        macros[m.group(1)] = m.group(2).strip()
    local_attrs = set()
    for dst in out_dirs:
        for root, _, files in os.walk(dst):
            values = os.path.basename(root).startswith('values')
            for f in files:
                if not f.endswith('.xml'):
                    continue
                p = os.path.join(root, f)
                s = open(p, encoding='utf-8').read()
                o = s
                s = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], s)
                if values:
                    s = re.sub(r'<macro name="[^"]+">.*?</macro>', '', s, flags=re.S)
                    s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
                    s = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', s)
                    s = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', s)
                    # android: attrs inside styleables: no format, no enum/flag children; unknown ones become local
                    s = re.sub(r'<attr\b[^>]*?name="android:([A-Za-z0-9_]+)"[^>]*?/>',
                               lambda m: attr_ref(m.group(1), fw, local_attrs), s)
                    s = re.sub(r'<attr\b[^>]*?name="android:([A-Za-z0-9_]+)"[^>/]*>.*?</attr>',
                               lambda m: attr_ref(m.group(1), fw, local_attrs), s, flags=re.S)
                    s = re.sub(r'\s*<item name="android:([A-Za-z0-9_]+)"[^>]*>[^<]*</item>',
                               lambda m: m.group(0) if m.group(1) in fw else '', s)
                else:
                    s = s.replace('"@id/', '"@+id/')
                    s = re.sub(r'\s+android:([A-Za-z0-9_]+)="[^"]*"',
                               lambda m: m.group(0) if m.group(1) in fw else '', s)
                if s != o:
                    open(p, 'w', encoding='utf-8').write(s)
    attrs_dir = os.path.join(target, 'libres', 'zz-local-attrs', 'values')
    os.makedirs(attrs_dir, exist_ok=True)
    with open(os.path.join(attrs_dir, 'attrs.xml'), 'w') as w:
        w.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for a in sorted(local_attrs):
            w.write('    <attr name="android_%s" format="reference|color|float|dimension|boolean|integer|string|fraction"/>\n' % a)
        w.write('</resources>\n')


def attr_ref(name, fw, local_attrs):
    if name in fw:
        return '<attr name="android:%s"/>' % name
    local_attrs.add(name)
    return '<attr name="android_%s"/>' % name


def existing(dirs):
    """(type, normalized name) -> real name, for every resource in the res dirs."""
    have = {}
    tags = {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': None, 'eat-comment': None,
            'public': None, 'skip': None}
    for top in dirs:
        for root, _, files in os.walk(top):
            kind = os.path.basename(root).split('-')[0]
            for f in files:
                p = os.path.join(root, f)
                if kind == 'values':
                    s = open(p, encoding='utf-8').read()
                    for m in re.finditer(r'<([a-z-]+)\s+[^>]*?name="([^"]+)"', s):
                        tag, n = m.group(1), m.group(2)
                        if tag == 'item':
                            t = re.search(r'type="([^"]+)"', m.group(0))
                            if not t:
                                continue
                            tag = t.group(1)
                        tag = tags.get(tag, tag)
                        if tag and not n.startswith('android:'):
                            have[(tag, n.replace('.', '_'))] = n
                elif kind:
                    have[(kind, f.split('.')[0])] = f.split('.')[0]
                    if f.endswith('.xml'):
                        for m in re.finditer(r'@\+id/([A-Za-z0-9_]+)', open(p, encoding='utf-8').read()):
                            have[('id', m.group(1))] = m.group(1)
    return have


def pin(out, app_res, lib_res, rfiles):
    have = existing([app_res, lib_res])
    pins = {}
    for rf in rfiles:
        typ = None
        for line in open(rf, encoding='utf-8'):
            m = re.match(r'\s*public static final class (\w+)', line)
            if m:
                typ = m.group(1)
                continue
            m = re.match(r'\s*public static final int (\w+) = (-?\d+);', line)
            # aapt v1 requires attr to be the first type (0x01): attr and anim (0x01 in the app's R)
            # can't keep their old numbers, every other type does
            if m and typ not in (None, 'styleable', 'attr', 'anim'):
                pins[(typ, m.group(1))] = int(m.group(2)) & 0xffffffff
    os.makedirs(os.path.join(out, 'values'), exist_ok=True)
    with open(os.path.join(out, 'values', 'public.xml'), 'w') as pub, \
            open(os.path.join(out, 'values', 'ids.xml'), 'w') as ids:
        for w in (pub, ids):
            w.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for (typ, n), v in sorted(pins.items(), key=lambda kv: kv[1]):
            if typ == 'id':
                ids.write('    <item type="id" name="%s"/>\n' % n)
                real = n
            else:
                real = have.get((typ, n))
                if real is None:
                    continue
            pub.write('    <public type="%s" name="%s" id="0x%08x"/>\n' % (typ, real, v))
        for w in (pub, ids):
            w.write('</resources>\n')


def rgen(rtxt, gen, target, libs):
    final = {}
    for line in open(rtxt):
        parts = line.split(' ', 3)
        final[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    bypkg = {}
    for spec in libs:
        name, pkg = spec.split(':')
        p = os.path.join(target, 'aar-unpacked', name, 'R.txt')
        if pkg == 'com.rendatra.applock' or not os.path.exists(p):
            continue
        syms = bypkg.setdefault(pkg, {})
        for line in open(p):
            parts = line.split(' ', 3)
            if len(parts) >= 3 and (parts[1], parts[2]) in final:
                syms.setdefault(parts[1], {})[parts[2]] = final[(parts[1], parts[2])]
    for pkg, types in bypkg.items():
        d = os.path.join(gen, *pkg.split('.'))
        os.makedirs(d, exist_ok=True)
        with open(os.path.join(d, 'R.java'), 'w') as w:
            w.write('package %s;\n\npublic final class R {\n' % pkg)
            for typ in sorted(types):
                w.write('    public static final class %s {\n' % typ)
                for n, (jt, v) in sorted(types[typ].items()):
                    w.write('        public static %s %s = %s;\n' % (jt, n, v))
                w.write('    }\n')
            w.write('}\n')


if __name__ == '__main__':
    cmd, args = sys.argv[1], sys.argv[2:]
    if cmd == 'fix':
        fix(args[0], args[1], args[2:])
    elif cmd == 'pin':
        pin(args[0], args[1], args[2], args[3:])
    elif cmd == 'rgen':
        rgen(args[0], args[1], args[2], args[3:])
