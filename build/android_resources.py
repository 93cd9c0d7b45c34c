#!/usr/bin/env python3
"""Unpacks the AARs that Maven copied to target/aars and links the app's resources with Debian's aapt.

- classes.jar and libs/*.jar of each AAR go into target/classes (test AARs: target/test-classes);
- each AAR's res is copied with the three changes that aapt v1 needs (see README), `android:lStar` dropped;
- every @id/ name used in a layout is declared in one generated values file;
- aapt writes R.java for the manifest package and every R package the code names, and the resource
  APK that Robolectric loads (target/app-resources.apk).
aapt only runs again when one of its inputs changed.
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, 'target')
AARS = os.path.join(TARGET, 'aars')
UNPACKED = os.path.join(TARGET, 'aar')
RES_OUT = os.path.join(TARGET, 'aar-res')
R_OUT = os.path.join(TARGET, 'generated-sources', 'r')
APK = os.path.join(TARGET, 'app-resources.apk')
MANIFEST = os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml')
APP_RES = os.path.join(BASE, 'src', 'main', 'res')
APP_ASSETS = os.path.join(BASE, 'src', 'main', 'assets')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
SOURCE_ROOTS = [os.path.join(BASE, 'src', 'main', 'java'), os.path.join(BASE, 'stubs')]
# AARs whose classes still name the old support library: their class names are moved to AndroidX
# (what Android's jetifier does) as they are unpacked
JETIFY = ('refresh-layout-kernel-', 'refresh-header-classics-', 'refresh-footer-classics-')
SUPPORT_TO_ANDROIDX = [
    ('android/support/annotation/', 'androidx/annotation/'),
    ('android/support/design/widget/AppBarLayout', 'com/google/android/material/appbar/AppBarLayout'),
    ('android/support/design/widget/CoordinatorLayout', 'androidx/coordinatorlayout/widget/CoordinatorLayout'),
    ('android/support/v4/app/ActivityCompat', 'androidx/core/app/ActivityCompat'),
    ('android/support/v4/app/ActivityOptionsCompat', 'androidx/core/app/ActivityOptionsCompat'),
    ('android/support/v4/app/', 'androidx/fragment/app/'),
    ('android/support/v4/content/', 'androidx/core/content/'),
    ('android/support/v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'),
    ('android/support/v4/view/', 'androidx/core/view/'),
    ('android/support/v4/widget/', 'androidx/core/widget/'),
    ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView'),
]
# R classes that the first commit holds itself: their ids are fixed by res/values/public.xml
OWN_R_PACKAGES = {'oms.mmc.factory.load', 'com.velviria.talvavan.plugin.talvavan_database'}


def jetify(data):
    """Rewrites the support-library class names in a class file's constant pool."""
    out, pos = bytearray(data[:10]), 10
    count = int.from_bytes(data[8:10], 'big')
    index = 1
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = int.from_bytes(data[pos + 1:pos + 3], 'big')
            text = data[pos + 3:pos + 3 + length]
            for old, new in SUPPORT_TO_ANDROIDX:
                text = text.replace(old.encode(), new.encode())
                text = text.replace(old.replace('/', '.').encode(), new.replace('/', '.').encode())
            out += bytes([1]) + len(text).to_bytes(2, 'big') + text
            pos += 3 + length
        else:
            size = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 16: 2, 19: 2, 20: 2, 15: 3}.get(tag, 4)
            out += data[pos:pos + 1 + size]
            pos += 1 + size
            if tag in (5, 6):
                index += 1
        index += 1
    return bytes(out + data[pos:])


def aar_files():
    found = []
    for scope in sorted(os.listdir(AARS)) if os.path.isdir(AARS) else []:
        folder = os.path.join(AARS, scope)
        for name in sorted(os.listdir(folder)):
            if name.endswith('.aar'):
                found.append((scope, os.path.join(folder, name)))
    return found


# Pre-AndroidX names that some served AARs (SmartRefreshLayout 2.x) still reference, and their AndroidX
# names: the renaming that Gradle's Jetifier does when such an AAR is used.
SUPPORT_NAMES = [
    (b'android/support/annotation/', b'androidx/annotation/'),
    (b'android/support/design/widget/AppBarLayout', b'com/google/android/material/appbar/AppBarLayout'),
    (b'android/support/design/widget/CoordinatorLayout', b'androidx/coordinatorlayout/widget/CoordinatorLayout'),
    (b'android/support/v4/app/Fragment', b'androidx/fragment/app/Fragment'),
    (b'android/support/v4/content/ContextCompat', b'androidx/core/content/ContextCompat'),
    (b'android/support/v4/view/ViewPager', b'androidx/viewpager/widget/ViewPager'),
    (b'android/support/v4/view/', b'androidx/core/view/'),
    (b'android/support/v4/widget/NestedScrollView', b'androidx/core/widget/NestedScrollView'),
    (b'android/support/v7/widget/RecyclerView', b'androidx/recyclerview/widget/RecyclerView'),
]


def jetify_class(data):
    """Rewrites the support-library names in a class file's constant pool (its Utf8 entries)."""
    if b'android/support/' not in data:
        return data
    count = int.from_bytes(data[8:10], 'big')
    out, i, index = bytearray(data[:10]), 10, 1
    sizes = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}
    while index < count:
        tag = data[i]
        if tag == 1:
            length = int.from_bytes(data[i + 1:i + 3], 'big')
            text = data[i + 3:i + 3 + length]
            for old, new in SUPPORT_NAMES:
                text = text.replace(old, new)
            out += bytes([1]) + len(text).to_bytes(2, 'big') + text
            i += 3 + length
        else:
            out += data[i:i + sizes[tag]]
            i += sizes[tag]
        index += 2 if tag in (5, 6) else 1
    out += data[i:]
    return bytes(out)


def jetify_jar(jar):
    with zipfile.ZipFile(jar) as z:
        entries = [(info, z.read(info)) for info in z.infolist()]
    if not any(info.filename.endswith('.class') and b'android/support/' in data for info, data in entries):
        return
    with zipfile.ZipFile(jar, 'w', zipfile.ZIP_DEFLATED) as z:
        for info, data in entries:
            z.writestr(info, jetify_class(data) if info.filename.endswith('.class') else data)


def unpack(scope, path):
    name = os.path.basename(path)[:-4]
    dest = os.path.join(UNPACKED, name)
    stamp = os.path.join(dest, '.unpacked-3')
    classes = os.path.join(TARGET, 'test-classes' if scope == 'test' else 'classes')
    if not (os.path.exists(stamp) and os.path.exists(os.path.join(classes, '.aar3-' + name))):
        shutil.rmtree(dest, ignore_errors=True)
        with zipfile.ZipFile(path) as z:
            z.extractall(dest)
        jars = [os.path.join(dest, 'classes.jar')]
        libs = os.path.join(dest, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
        os.makedirs(classes, exist_ok=True)
        for jar in jars:
            if os.path.exists(jar):
                jetify_jar(jar)
                with zipfile.ZipFile(jar) as z:
                    for entry in z.namelist():
                        if entry.startswith('META-INF/') and not entry.startswith('META-INF/services/') \
                                and not entry.endswith('.kotlin_module'):
                            continue
                        if entry.endswith('/'):
                            continue
                        if name.startswith(JETIFY) and entry.endswith('.class'):
                            target = os.path.join(classes, entry)
                            os.makedirs(os.path.dirname(target), exist_ok=True)
                            with open(target, 'wb') as fh:
                                fh.write(jetify(z.read(entry)))
                        else:
                            z.extract(entry, classes)
        open(os.path.join(classes, '.aar3-' + name), 'w').close()
        open(stamp, 'w').close()
    return name, dest


def aar_package(dest):
    manifest = os.path.join(dest, 'AndroidManifest.xml')
    if not os.path.exists(manifest):
        return None
    m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
    return m.group(1) if m else None


def normalise(text):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'(<attr\s+)format="[^"]*"\s+(name="android:[^"]+")', r'\1\2', text)
    text = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'\s*<attr\s+name="android:lStar"\s*/>', '', text)
    return text


def copy_res(name, dest):
    src = os.path.join(dest, 'res')
    if not os.path.isdir(src):
        return None
    out = os.path.join(RES_OUT, name)
    if os.path.exists(out + '.done'):
        return out
    shutil.rmtree(out, ignore_errors=True)
    for root, _, files in os.walk(src):
        rel = os.path.relpath(root, src)
        os.makedirs(os.path.join(out, rel), exist_ok=True)
        for f in files:
            s, d = os.path.join(root, f), os.path.join(out, rel, f)
            if f.endswith('.xml'):
                with open(s, encoding='utf-8') as fh:
                    text = fh.read()
                with open(d, 'w', encoding='utf-8') as fh:
                    fh.write(normalise(text))
            else:
                shutil.copyfile(s, d)
    open(out + '.done', 'w').close()
    return out


def layout_ids(res_dirs):
    ids = set()
    for res in res_dirs:
        for root, _, files in os.walk(res):
            for f in files:
                if f.endswith('.xml') and not os.path.basename(root).startswith('values'):
                    with open(os.path.join(root, f), encoding='utf-8', errors='replace') as fh:
                        ids.update(re.findall(r'@\+?id/([A-Za-z0-9_.]+)', fh.read()))
    return sorted(ids)


def code_r_packages():
    packages = set()
    for root_dir in SOURCE_ROOTS:
        for root, _, files in os.walk(root_dir):
            for f in files:
                if not f.endswith(('.java', '.kt')):
                    continue
                with open(os.path.join(root, f), encoding='utf-8', errors='replace') as fh:
                    text = fh.read()
                packages.update(re.findall(r'^import\s+([\w.]+)\.R(?:\.\w+)?\s*;?\s*$', text, re.M))
                packages.update(re.findall(r'\b([a-z]\w*(?:\.[a-z]\w*)+)\.R\.[a-z]+\b', text))
                m = re.search(r'^package\s+([\w.]+)', text, re.M)
                if m and re.search(r'(?<![\w.])R\.[a-z]+\.', text):
                    packages.add(m.group(1))
    return packages


def main():
    os.makedirs(TARGET, exist_ok=True)
    aar_res, extra = [], set()
    for scope, path in aar_files():
        name, dest = unpack(scope, path)
        if scope == 'test':
            continue
        res = copy_res(name, dest)
        if res:
            aar_res.append(res)
        rtxt = os.path.join(dest, 'R.txt')
        package = aar_package(dest)
        if package and os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            extra.add(package)
    manifest_package = re.search(r'package="([^"]+)"', open(MANIFEST, encoding='utf-8').read()).group(1)
    extra |= code_r_packages()
    extra -= OWN_R_PACKAGES | {manifest_package}

    ids_dir = os.path.join(TARGET, 'ids-res')
    ids = layout_ids([APP_RES] + aar_res)
    os.makedirs(os.path.join(ids_dir, 'values'), exist_ok=True)
    ids_xml = '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + ''.join(
        f'    <item type="id" name="{i}"/>\n' for i in ids) + '</resources>\n'
    ids_file = os.path.join(ids_dir, 'values', 'layout_ids.xml')
    if not os.path.exists(ids_file) or open(ids_file, encoding='utf-8').read() != ids_xml:
        with open(ids_file, 'w', encoding='utf-8') as fh:
            fh.write(ids_xml)

    res_dirs = [APP_RES] + aar_res + [ids_dir]
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '--extra-packages', ':'.join(sorted(extra)), '-M', MANIFEST, '-I', FRAMEWORK]
    for res in res_dirs:
        if os.path.isdir(res):
            cmd += ['-S', res]
    if os.path.isdir(APP_ASSETS):
        cmd += ['-A', APP_ASSETS]
    cmd += ['-J', R_OUT, '-F', APK]

    digest = hashlib.sha256(' '.join(cmd).encode())
    for res in [APP_RES, ids_dir, APP_ASSETS, MANIFEST]:
        if os.path.isfile(res):
            digest.update(open(res, 'rb').read())
        for root, _, files in sorted(os.walk(res)) if os.path.isdir(res) else []:
            for f in sorted(files):
                p = os.path.join(root, f)
                digest.update(p.encode())
                digest.update(open(p, 'rb').read())
    stamp = os.path.join(TARGET, 'aapt.stamp')
    if os.path.exists(stamp) and os.path.exists(APK) and open(stamp).read() == digest.hexdigest():
        return 0
    shutil.rmtree(R_OUT, ignore_errors=True)
    os.makedirs(R_OUT, exist_ok=True)
    result = subprocess.run(cmd)
    if result.returncode != 0:
        return result.returncode
    # Without android:lStar, ColorStateListItem has no android_lStar index, which androidx.core reads when
    # it inflates a colour selector: it gets the index of the library's own lStar, unset alike.
    for root, _, files in os.walk(R_OUT):
        if 'R.java' in files:
            path = os.path.join(root, 'R.java')
            text = open(path, encoding='utf-8').read()
            fixed = re.sub(r'\n(\s*)public static final int ColorStateListItem_lStar = (\d+);',
                           r'\g<0>\n\1public static final int ColorStateListItem_android_lStar = \2;', text)
            if fixed != text:
                with open(path, 'w', encoding='utf-8') as fh:
                    fh.write(fixed)
    with open(stamp, 'w') as fh:
        fh.write(digest.hexdigest())
    return 0


if __name__ == '__main__':
    sys.exit(main())
