'use strict';
// Live rooms for the home lists: room/countries and rooms (GET), and the write side that the
// room screens call to open and close a room (POST rooms, POST rooms/end). Every change is sent
// to the app-wide socket (all_live_rooms, live_ended, host_left) through app.hub.
const { HttpError } = require('../lib/http');
const { requireUser } = require('../lib/auth');

const API = '/api/v1/';

function upper(v) {
  return String(v || '').trim().toUpperCase();
}

module.exports = function rooms(app) {
  const { router, store, data, hub } = app;
  const all = () => store.state.rooms;

  function liveRooms() {
    return Object.values(all()).filter((r) => r.status === 'live').sort((a, b) => b.id - a.id);
  }

  // A room as HomeApiClient and hometab.SocketManager read it.
  function roomView(base, r) {
    const host = store.state.users[r.uid];
    const photo = host ? app.photoUrl(base, host) : '';
    return {
      id: r.id, room_id: r.id, uid: Number(r.uid), isFake: 0, title: r.title, category: r.category,
      channel_name: r.channel_name, thumbnails: r.thumbnails || photo, profile_photo: photo,
      username: host ? host.username : '', token: r.token, status: r.status, type: r.type,
      join_userCount: String(app.roomAudience ? app.roomAudience(r.id) : 0), created_at: r.created_at,
      cohostsit: r.cohostsit, country: r.country, country_code: r.country, roomthem: r.roomthem, dataurl: r.dataurl,
    };
  }

  app.liveRoomViews = (base, countryCode) => {
    const code = upper(countryCode);
    return liveRooms()
      .filter((r) => !code || code === 'ALL' || code === 'GLOBAL' || upper(r.country) === code)
      .map((r) => roomView(base, r));
  };

  // GET room/countries -> {status, countries:[{country_code, country_name, room_count}]}: the
  // shipped country list, plus any country that has a live room and is not in it.
  router.get(API + 'room/countries', () => {
    const counts = {};
    for (const r of liveRooms()) counts[upper(r.country)] = (counts[upper(r.country)] || 0) + 1;
    const list = (data.countries || []).map((c) => ({
      country_code: upper(c.country_code), country_name: c.country_name, room_count: counts[upper(c.country_code)] || 0,
    }));
    for (const code of Object.keys(counts)) {
      if (code && !list.some((c) => c.country_code === code)) {
        list.push({ country_code: code, country_name: code, room_count: counts[code] });
      }
    }
    return { status: 'success', countries: list };
  });

  // GET rooms?country_code=xx|all -> {status, data:[room...]}, live rooms only, newest first
  router.get(API + 'rooms', (ctx) => ({ status: 'success', data: app.liveRoomViews(ctx.base, ctx.query.country_code) }));

  // POST rooms (uid, token; title, category, type Audio|Video, channel_name, agora token as
  // agora_token, cohostsit, roomthem, dataurl, country_code) -> {status, room}. A host has at
  // most one live room: opening a new one ends the old one.
  router.post(API + 'rooms', (ctx) => {
    const u = requireUser(ctx, store);
    return { status: 'success', message: 'Room is live', room: roomView(ctx.base, app.openRoom(u, ctx.fields)) };
  });

  // Opens a live room for host u (the fields of POST rooms); also the room socket's create_room.
  app.openRoom = (u, f) => {
    const type = /^video$/i.test(String(f.type || '')) ? 'Video' : 'Audio';
    for (const r of liveRooms()) if (r.uid === u.uid) endRoom(r, 'live_ended');
    const id = store.nextId('room');
    const r = {
      id, uid: u.uid, title: String(f.title || u.username + "'s room"), category: String(f.category || 'Any'), type,
      channel_name: String(f.channel_name || f.agora_channel || 'room_' + id), token: String(f.agora_token || ''),
      cohostsit: String(f.cohostsit || (type === 'Video' ? '5' : '8')), country: upper(f.country_code || u.country),
      roomthem: String(f.roomthem || ''), dataurl: String(f.dataurl || ''), thumbnails: String(f.thumbnails || ''),
      status: 'live', created_at: new Date().toISOString().replace('T', ' ').slice(0, 19),
    };
    all()[id] = r;
    store.changed();
    hub.emit('rooms_changed');
    return r;
  };
  app.roomView = roomView;
  app.endRoom = endRoom;

  function endRoom(r, reason) {
    r.status = 'ended';
    r.ended_at = new Date().toISOString().replace('T', ' ').slice(0, 19);
    store.changed();
    hub.emit('room_ended', { room_id: r.id, roomId: r.id, id: r.id, uid: Number(r.uid) }, reason);
    hub.emit('rooms_changed');
  }

  // POST rooms/end (uid, token, room_id, reason = "host_left" or anything else for live_ended):
  // only the room's host may end it.
  router.post(API + 'rooms/end', (ctx) => {
    const u = requireUser(ctx, store);
    const r = all()[String(ctx.fields.room_id || ctx.fields.roomId || '')];
    if (!r) throw new HttpError(404, { status: 'error', message: 'Room not found' });
    if (r.uid !== u.uid) throw new HttpError(403, { status: 'error', message: 'Only the host can end this room' });
    if (r.status !== 'live') return { status: 'success', message: 'Room already ended' };
    endRoom(r, ctx.fields.reason === 'host_left' ? 'host_left' : 'live_ended');
    return { status: 'success', message: 'Room ended' };
  });
};
