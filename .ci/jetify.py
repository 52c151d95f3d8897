#!/usr/bin/env python3
"""Part of the build's resource step: what Android's build calls jetifying. An AAR built on the old
support library is rewritten to the androidx classes that this app uses, by renaming the support
class names in each class file's constant pool (and moving the classes that live in a support
package). Usage: jetify.py DIR (a folder of unpacked classes, rewritten in place)."""
import os
import struct
import sys

MAP = [  # longest prefixes first
    (b'android/support/v7/widget/helper/', b'androidx/recyclerview/widget/'),
    (b'android/support/v7/widget/RecyclerView', b'androidx/recyclerview/widget/RecyclerView'),
    (b'android/support/v7/widget/GridLayoutManager', b'androidx/recyclerview/widget/GridLayoutManager'),
    (b'android/support/v7/widget/LinearLayoutManager', b'androidx/recyclerview/widget/LinearLayoutManager'),
    (b'android/support/v7/widget/StaggeredGridLayoutManager',
     b'androidx/recyclerview/widget/StaggeredGridLayoutManager'),
    (b'android/support/annotation/', b'androidx/annotation/'),
    (b'android/support/v4/content/ContextCompat', b'androidx/core/content/ContextCompat'),
    (b'android/support/v4/util/SparseArrayCompat', b'androidx/collection/SparseArrayCompat'),
    (b'android/support/v4/view/ViewCompat', b'androidx/core/view/ViewCompat'),
    (b'android/support/v4/widget/NestedScrollView', b'androidx/core/widget/NestedScrollView'),
    (b'android/support/v4/widget/TextViewCompat', b'androidx/core/widget/TextViewCompat'),
]


def rename(data):
    for old, new in MAP:
        data = data.replace(old, new)
    return data


def rewrite(cls):
    """Returns the class file with every CONSTANT_Utf8 entry renamed; the rest is unchanged."""
    out = bytearray(cls[:10])
    count = struct.unpack('>H', cls[8:10])[0]
    pos, index = 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while index < count:
        tag = cls[pos]
        if tag == 1:
            length = struct.unpack('>H', cls[pos + 1:pos + 3])[0]
            text = rename(cls[pos + 3:pos + 3 + length])
            out += bytes([1]) + struct.pack('>H', len(text)) + text
            pos += 3 + length
        else:
            out += cls[pos:pos + 1 + sizes[tag]]
            pos += 1 + sizes[tag]
        index += 2 if tag in (5, 6) else 1
    return bytes(out + cls[pos:])


root = sys.argv[1]
for folder, _, files in os.walk(root):
    for name in files:
        if not name.endswith('.class'):
            continue
        path = os.path.join(folder, name)
        with open(path, 'rb') as f:
            data = rewrite(f.read())
        target = os.path.join(root, rename(os.path.relpath(path, root).encode()).decode())
        os.makedirs(os.path.dirname(target), exist_ok=True)
        with open(target, 'wb') as f:
            f.write(data)
        if target != path:
            os.remove(path)
