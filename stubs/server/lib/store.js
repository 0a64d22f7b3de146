'use strict';
// The server's state: held in memory, written to <stateDir>/state.json after every change and read
// back at start, so a restarted server keeps what the app stored.
const fs = require('fs');
const path = require('path');

const EMPTY = () => ({
  next: { uid: 100001, room: 1, notification: 1 },
  users: {},          // uid -> user record (see areas/accounts.js)
  rooms: {},          // room id -> room record (see areas/rooms.js)
  notifications: [],  // {id, uid, sender_uid, title, message, ...}
});

class Store {
  constructor(stateDir) {
    this.dir = stateDir;
    this.file = stateDir ? path.join(stateDir, 'state.json') : null;
    this.state = EMPTY();
    if (this.file && fs.existsSync(this.file)) {
      const loaded = JSON.parse(fs.readFileSync(this.file, 'utf8'));
      this.state = Object.assign(EMPTY(), loaded);
      this.state.next = Object.assign(EMPTY().next, loaded.next);
    }
    this.timer = null;
  }

  nextId(kind) {
    const id = this.state.next[kind];
    this.state.next[kind] = id + 1;
    return id;
  }

  // Call after every change; the write is batched to the end of the current tick.
  changed() {
    if (!this.file || this.timer) return;
    this.timer = setImmediate(() => {
      this.timer = null;
      this.flush();
    });
  }

  flush() {
    if (!this.file) return;
    fs.mkdirSync(this.dir, { recursive: true });
    const tmp = this.file + '.tmp';
    fs.writeFileSync(tmp, JSON.stringify(this.state, null, 1));
    fs.renameSync(tmp, this.file);
  }
}

module.exports = { Store };
