'use strict';
// Media files: uploads are written under <stateDir>/uploads, and files that the shipped lists name
// are read from ./media. Both are served back by GET, under the paths the app builds.
const fs = require('fs');
const path = require('path');
const crypto = require('crypto');

const TYPES = {
  '.png': 'image/png', '.jpg': 'image/jpeg', '.jpeg': 'image/jpeg', '.gif': 'image/gif', '.webp': 'image/webp',
  '.svga': 'application/octet-stream', '.svg': 'image/svg+xml', '.mp4': 'video/mp4', '.mp3': 'audio/mpeg',
  '.json': 'application/json', '.html': 'text/html; charset=utf-8', '.txt': 'text/plain; charset=utf-8',
};

class Media {
  constructor(uploadDir, shippedDir) {
    this.uploadDir = uploadDir;
    this.shippedDir = shippedDir;
  }

  // Stores an uploaded part under uploads/<folder>/ and returns its path relative to the upload
  // root, e.g. "users/user_100001/1700000000000_ab12cd.jpg".
  save(folder, file) {
    const ext = (path.extname(file.filename || '') || extFor(file.mimeType)).toLowerCase().replace(/[^.a-z0-9]/g, '');
    const name = Date.now() + '_' + crypto.randomBytes(3).toString('hex') + ext;
    const dir = path.join(this.uploadDir, folder);
    fs.mkdirSync(dir, { recursive: true });
    fs.writeFileSync(path.join(dir, name), file.data);
    return folder + '/' + name;
  }

  // URL of a user's uploaded file as the app's image code builds it: /api/v1/profileimage/<uid>/<file>
  userFileUrl(base, uid, relPath) {
    return base + '/api/v1/profileimage/' + uid + '/' + path.basename(relPath);
  }

  // A value from data.json or a stored record: absolute URLs pass through, paths become URLs here.
  url(base, value) {
    if (!value) return '';
    if (/^https?:\/\//i.test(value)) return value;
    return base + '/' + String(value).replace(/^\/+/, '');
  }

  // GET handler for anything that is not an API route. Returns true when it answered.
  serve(req, res, pathname) {
    let rel = null;
    let m;
    if ((m = /^\/api\/v1\/profileimage\/(?:user_)?(\d+)\/([^/]+)$/.exec(pathname))) {
      rel = [this.uploadDir, path.join('users', 'user_' + m[1], m[2])];
    }
    const candidates = rel ? [rel] : [];
    // Every other media path: /uploads/..., /api/v1/<kind>/..., /media/... map to the same tree,
    // uploads first, then shipped files.
    const stripped = pathname.replace(/^\/api\/v1\//, '/').replace(/^\/media\//, '/').replace(/^\/+/, '');
    if (!rel) {
      candidates.push([this.uploadDir, stripped], [this.shippedDir, stripped]);
      if (stripped.startsWith('uploads/')) {
        candidates.push([this.uploadDir, stripped.slice(8)], [this.shippedDir, stripped.slice(8)]);
      }
    }
    for (const [root, relPath] of candidates) {
      const full = path.resolve(root, decodeURIComponent(relPath));
      if (!full.startsWith(path.resolve(root) + path.sep)) continue;
      let st;
      try { st = fs.statSync(full); } catch (e) { continue; }
      if (!st.isFile()) continue;
      res.writeHead(200, {
        'Content-Type': TYPES[path.extname(full).toLowerCase()] || 'application/octet-stream',
        'Content-Length': st.size,
      });
      if (req.method === 'HEAD') res.end();
      else fs.createReadStream(full).pipe(res);
      return true;
    }
    return false;
  }
}

function extFor(mime) {
  for (const [ext, type] of Object.entries(TYPES)) if (type === mime) return ext;
  return '.bin';
}

module.exports = { Media };
