'use strict';
// Stand-in for the app's backend: REST calls under /api/v1/, media files, and the app-wide
// socket.io socket, on one port. Start: node stubs/server/server.js
// Environment: PORT (8080), HOST (127.0.0.1), STATE_DIR (stubs/server/var: state.json and
// uploads), DATA_FILE (stubs/server/data.json), PUBLIC_URL (base for the URLs handed out;
// default: the Host the request came to).
const http = require('http');
const path = require('path');
const fs = require('fs');
const { EventEmitter } = require('events');
const { Server } = require('socket.io');
const { Router, listener } = require('./lib/http');
const { Store } = require('./lib/store');
const { Media } = require('./lib/media');

// One module per area (areas/*.js); each adds its routes and socket handlers to the app: these
// first, then the others by name; areas/socket.js last, once the socket server exists.
const FIRST = ['accounts', 'identity', 'content', 'rooms', 'notifications'];
const AREAS = FIRST.concat(fs.readdirSync(path.join(__dirname, 'areas')).map((f) => f.replace(/\.js$/, ''))
  .filter((a) => a !== 'socket' && !FIRST.includes(a)).sort());

function start(options = {}) {
  const port = Number(options.port !== undefined ? options.port : (process.env.PORT || 8080));
  const host = options.host || process.env.HOST || '127.0.0.1';
  const stateDir = options.stateDir || process.env.STATE_DIR || path.join(__dirname, 'var');
  const dataFile = options.dataFile || process.env.DATA_FILE || path.join(__dirname, 'data.json');
  const publicUrl = options.publicUrl || process.env.PUBLIC_URL || '';

  const app = {
    router: new Router(),
    store: new Store(stateDir),
    data: JSON.parse(fs.readFileSync(dataFile, 'utf8')),
    media: new Media(path.join(stateDir, 'uploads'), path.join(__dirname, 'media')),
    hub: new EventEmitter(),
    publicUrl: publicUrl.replace(/\/+$/, ''),
  };
  for (const area of AREAS) require('./areas/' + area)(app);

  const server = http.createServer(listener(app.router, {
    publicUrl: app.publicUrl,
    fallback: (req, res, pathname) => app.media.serve(req, res, pathname),
  }));
  app.io = new Server(server, { cors: { origin: '*' } });
  require('./areas/socket')(app);

  return new Promise((resolve, reject) => {
    server.once('error', reject);
    server.listen(port, host, () => {
      const addr = server.address();
      console.log(`stub server listening on http://${host}:${addr.port} (state: ${stateDir})`);
      resolve({
        app, server, port: addr.port,
        close: () => new Promise((done) => { app.store.flush(); app.io.close(() => done()); }),
      });
    });
  });
}

if (require.main === module) {
  start().then((s) => {
    const stop = () => s.close().then(() => process.exit(0));
    process.on('SIGINT', stop);
    process.on('SIGTERM', stop);
  }).catch((e) => {
    console.error(e.message);
    process.exit(1);
  });
}

module.exports = { start };
