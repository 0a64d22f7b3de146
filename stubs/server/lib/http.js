'use strict';
// Small HTTP toolkit: a router, request body parsing (JSON, url-encoded, multipart) and replies.
const { URL } = require('url');
const querystring = require('querystring');
const Busboy = require('busboy');

const MAX_BODY = 20 * 1024 * 1024;

class Router {
  constructor() {
    this.routes = [];
  }

  // method: 'GET', 'POST' or '*'; path: exact string, or a RegExp whose groups become req.params
  add(method, path, handler) {
    this.routes.push({ method, path, handler });
    return this;
  }

  get(path, handler) { return this.add('GET', path, handler); }
  post(path, handler) { return this.add('POST', path, handler); }
  any(path, handler) { return this.add('*', path, handler); }

  match(method, pathname) {
    for (const r of this.routes) {
      if (r.method !== '*' && r.method !== method && !(r.method === 'GET' && method === 'HEAD')) continue;
      if (typeof r.path === 'string') {
        if (r.path === pathname) return { handler: r.handler, params: [] };
      } else {
        const m = r.path.exec(pathname);
        if (m) return { handler: r.handler, params: m.slice(1).map(decodeURIComponent) };
      }
    }
    return null;
  }
}

// Reads the whole body; multipart parts go to `files` (buffers) and fields to `fields`.
function parseBody(req) {
  return new Promise((resolve, reject) => {
    const type = (req.headers['content-type'] || '').toLowerCase();
    if (req.method === 'GET' || req.method === 'HEAD') return resolve({ fields: {}, files: [] });
    if (type.startsWith('multipart/')) {
      let bb;
      try {
        bb = Busboy({ headers: req.headers, limits: { fileSize: MAX_BODY } });
      } catch (e) {
        return reject(Object.assign(new Error('Bad multipart body: ' + e.message), { status: 400 }));
      }
      const fields = {};
      const files = [];
      bb.on('field', (name, value) => { fields[name] = value; });
      bb.on('file', (name, stream, info) => {
        const chunks = [];
        stream.on('data', (c) => chunks.push(c));
        stream.on('end', () => files.push({
          field: name, filename: info.filename || name, mimeType: info.mimeType, data: Buffer.concat(chunks),
        }));
      });
      bb.on('close', () => resolve({ fields, files }));
      bb.on('error', (e) => reject(Object.assign(e, { status: 400 })));
      req.pipe(bb);
      return;
    }
    const chunks = [];
    let size = 0;
    req.on('data', (c) => {
      size += c.length;
      if (size > MAX_BODY) { req.destroy(); reject(Object.assign(new Error('Body too large'), { status: 413 })); }
      else chunks.push(c);
    });
    req.on('error', reject);
    req.on('end', () => {
      const text = Buffer.concat(chunks).toString('utf8');
      if (!text.trim()) return resolve({ fields: {}, files: [] });
      if (type.includes('json') || /^\s*[{[]/.test(text)) {
        try {
          const json = JSON.parse(text);
          return resolve({ fields: json && typeof json === 'object' && !Array.isArray(json) ? json : { body: json }, files: [] });
        } catch (e) {
          if (type.includes('json')) return reject(Object.assign(new Error('Invalid JSON body'), { status: 400 }));
        }
      }
      resolve({ fields: querystring.parse(text), files: [] });
    });
  });
}

// The base URL this request reached, so the links we hand out point back at this server.
function baseUrlOf(req, publicUrl) {
  if (publicUrl) return publicUrl.replace(/\/+$/, '');
  const host = req.headers['x-forwarded-host'] || req.headers.host || 'localhost';
  const proto = req.headers['x-forwarded-proto'] || 'http';
  return proto + '://' + host;
}

function sendJson(res, status, body) {
  const text = JSON.stringify(body);
  res.writeHead(status, { 'Content-Type': 'application/json; charset=utf-8', 'Content-Length': Buffer.byteLength(text) });
  res.end(text);
}

class HttpError extends Error {
  constructor(status, body) {
    super(body && body.message ? body.message : 'error');
    this.status = status;
    this.body = body;
  }
}

// Wraps a Router into a node http request listener. Handlers get a context object and return the
// JSON to send (status 200), or throw HttpError; a handler may also write to ctx.res itself and
// return undefined.
function listener(router, opts) {
  return async (req, res) => {
    const url = new URL(req.url, 'http://localhost');
    const pathname = url.pathname.replace(/\/{2,}/g, '/');
    const route = router.match(req.method, pathname);
    if (!route) {
      if (opts.fallback && (req.method === 'GET' || req.method === 'HEAD')) {
        if (opts.fallback(req, res, pathname)) return;
      }
      return sendJson(res, 404, { status: 'error', message: 'Not found: ' + pathname });
    }
    let body;
    try {
      body = await parseBody(req);
    } catch (e) {
      return sendJson(res, e.status || 400, { status: 'error', message: e.message });
    }
    const query = Object.fromEntries(url.searchParams.entries());
    // Form fields win over query parameters; headers are read separately (see auth).
    const ctx = {
      req, res, query, params: route.params, fields: Object.assign({}, query, body.fields), files: body.files,
      base: baseUrlOf(req, opts.publicUrl),
    };
    try {
      const out = await route.handler(ctx);
      if (out !== undefined && !res.headersSent) sendJson(res, 200, out);
    } catch (e) {
      if (e instanceof HttpError) return sendJson(res, e.status, e.body);
      console.error(e);
      if (!res.headersSent) sendJson(res, 500, { status: 'error', message: 'Internal error: ' + e.message });
    }
  };
}

module.exports = { Router, listener, sendJson, HttpError, parseBody, baseUrlOf };
