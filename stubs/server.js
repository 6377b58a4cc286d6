'use strict';
// server.js - a small working stand-in for the app's backend, which can't be had: its REST API
// (the request builders in data/remote/*.kt, plus /api/v2/ads/config) and its Socket.IO server
// (the 13 events SocketIoImpl listens to). REST and Socket.IO share one port.
//
// Start:  node stubs/server.js [--port N] [--data DIR]     (or PORT=N; port 0 picks a free port;
//         the default is 5001). When it listens it prints one line "LISTENING <port>" to stdout.
//         The app is pointed at it with -Dcricradio.backend=http://127.0.0.1:<port>.
// Data:   data/*.json are loaded at start and kept in memory; what the app's calls change stays
//         changed until the server stops. Match start times in data/matches.json ("-5d", "+3h",
//         "-5d6h", "-90m") are relative to the moment the server starts, so live and upcoming stay so.
//
// Wire conventions, as the app reads them:
// - c=t in the query: the body is the gzip of the JSON text, sent as raw bytes
//   (Content-Type application/octet-stream, no Content-Encoding header) for
//   decompressAndDecodeToJson to gunzip. Without c=t the body is plain JSON.
// - e=t: the short "@SerialName" keys of the DTO classes. Each route answers in the shape of the
//   DTO the app decodes it into, so a route whose DTO has long names answers in long names.
// - The accessToken header (login / complete sign-up / reset give one) names the user; routes that
//   need a user answer 401 without a valid one. statusCode / scc is 1 on success (the app checks
//   for "1"), 0 on failure, which also gets an HTTP 4xx status; unknown keys get 404.
// - Socket.IO: the app emits nothing and joins no room, so every event goes to every connected
//   client. Each payload is the gzip of its JSON text, sent as one binary argument (a byte[] on the
//   Java client) for decompressAndDecodeSocketPayload to gunzip; the third argument that function
//   takes at two call sites does not change this wire format.
//
// Admin route (not used by the app; tests and .ci use it to drive matches):
//   GET  /admin/inbox  the feedback and advertise requests received so far.
//   GET  /admin/otp?mobileNo=<no>  {"otp": "<the OTP last sent to that number>"} (tests read it here, as a user reads the SMS)
//   POST /admin/publish  {"event": "<socket event>", "key": "<match key>", "data": {...}}
//     Stores the update in the match so REST reads agree, then emits `data` (gzipped) as that
//     event. `data` is the payload in the shape the app decodes for that event (see the table in
//     shared/first-commit/survey-data-layer.md §2); without `data` the server builds the payload
//     from the match's current state. Events and what they store:
//       match-demo-c-e          d.a1s/a2s/b1s/b2s scores, d.m2.r3 message, d.n1.req chase line
//       odds-demo-c-e, favTeam-c  current odds (also added to the odds history at the current time)
//       match-status-change-c-e {mK, s2}: match status (notstarted | started | completed)
//       detail-match-c-e        d.n1 live fields, d.last24Balls, d.m2.r3, d.toss
//       match-pin-c-e           d.announcement1, d.runs / wickets / overs of the pinned card
//       homeCommentary-v2-c-e   d (or data): {k, pT, sT, tertiaryText, isDone} last commentary
//       sessionOver-c-e         inningSession: the open over-runs session lines
//       overSummaryChange-c-e, commentaryOverSummary-c-e, probabilityOverSummary-c-e
//                               one over summary, added to the over-by-over commentary pages
//       player-scorecard-c-e    d.inningsKey + d.pbo / d.b01 / d.fow / d.ytb of that innings' card
//       weather-change-c-e      d.c {c1 code, t4 text, i1 icon}: the match's weather
//   POST /admin/publish  {"event": "ball", "key": "<match key>", "ball": "<token>", "bowler": "<player key>"}
//     Adds one delivery (token grammar in engine.js; "bowler" is needed when an over starts) to
//     the match in play, starting it or its next innings when needed, recomputes everything and
//     emits every event the new state changes; what earlier raw publishes stored is dropped, but
//     weather and odds history. Answers {"ok":true,"emitted":[...],"clients":n,"score":[...]}.

const http = require('http');
const zlib = require('zlib');
const fs = require('fs');
const path = require('path');
const { Server } = require('socket.io');
const E = require('./engine');
const V = require('./views');
const M = require('./match');
const U = require('./users');

function arg(name) { const i = process.argv.indexOf(`--${name}`); return i > 0 ? process.argv[i + 1] : undefined; }
const PORT = Number(arg('port') ?? process.env.PORT ?? 5001);
const DATA = path.resolve(arg('data') || process.env.CRICRADIO_DATA || path.join(__dirname, 'data'));

// ---------------------------------------------------------------------------------------------
// in-memory store
const START = Math.floor(Date.now() / 1000);
function relTs(v) {
  const m = /^([+-])((?:\d+(?:\.\d+)?[dhm])+)$/.exec(String(v));
  if (!m) return Math.floor(Date.parse(v) / 1000);
  const secs = [...m[2].matchAll(/(\d+(?:\.\d+)?)([dhm])/g)].reduce((x, [, n, u]) => x + Number(n) * { d: 86400, h: 3600, m: 60 }[u], 0);
  return Math.round(START + (m[1] === '-' ? -secs : secs));
}
const load = (f) => { const j = JSON.parse(fs.readFileSync(path.join(DATA, f), 'utf8')); return j.items || j; };
const db = {
  startTs: START, relTs, now: () => Math.floor(Date.now() / 1000), uploadDir: path.join(require('os').tmpdir(), `cricradio-uploads-${process.pid}`),
  teams: new Map(load('teams.json').map((t) => [t.k, t])), players: new Map(load('players.json').map((p) => [p.k, p])),
  venues: new Map(load('venues.json').map((v) => [v.k, v])), series: new Map(load('series.json').map((s) => [s.k, s])),
  defs: new Map(load('matches.json').map((m) => [m.k, { ...m, startTs: relTs(m.start), live: {} }])), content: load('content.json'),
  users: new Map(), phones: new Map(), tokens: new Map(), guests: new Map(), notifications: new Map(), feedback: [], advertise: [], likes: new Map(), attempts: new Map(),
  cache: new Map(),
};
const playerKeys = [...db.players.keys()];
db.playerIndex = (k) => playerKeys.indexOf(k);
db.match = (k) => {
  const def = db.defs.get(k); if (!def) return null;
  if (!db.cache.has(k)) {
    const m = E.computeMatch(def, db); m.db = db;
    if (def.live.oddsLog) m.oddsHistory = [...m.oddsHistory, ...def.live.oddsLog].sort((x, y) => x.ts - y.ts);
    if (def.live.odds) m.odds = def.live.odds;
    db.cache.set(k, m);
  }
  return db.cache.get(k);
};
db.matchList = () => [...db.defs.keys()].map(db.match);
db.baseUrl = () => `http://127.0.0.1:${server.address().port}`;
const dirty = (k) => db.cache.delete(k);
// check the sample data once at start, so a bad token fails loudly here
db.matchList();

// ---------------------------------------------------------------------------------------------
// http plumbing
function readBody(req) {
  return new Promise((resolve, reject) => {
    const parts = []; req.on('data', (c) => parts.push(c)); req.on('end', () => resolve(Buffer.concat(parts))); req.on('error', reject);
  });
}
function parseMultipart(buf, type) {
  const b = /boundary=(?:"([^"]+)"|([^;]+))/i.exec(type); const fields = {}; const files = {};
  if (!b) return { fields, files };
  const sep = Buffer.from(`--${b[1] || b[2]}`);
  let pos = buf.indexOf(sep);
  while (pos >= 0) {
    const next = buf.indexOf(sep, pos + sep.length); if (next < 0) break;
    const part = buf.slice(pos + sep.length + 2, next - 2); pos = next;
    const hEnd = part.indexOf('\r\n\r\n'); if (hEnd < 0) continue;
    const head = part.slice(0, hEnd).toString('utf8'); const data = part.slice(hEnd + 4);
    // Content-Disposition may come as more than one header line (name on one, filename on another)
    const name = (/\bname="?([^";\r\n]+)"?/i.exec(head) || [])[1];
    const filename = (/filename="?([^";\r\n]*)"?/i.exec(head) || [])[1];
    if (!name) continue;
    if (filename !== undefined) files[name] = { filename, data }; else fields[name] = data.toString('utf8');
  }
  return { fields, files };
}
function send(res, status, body, gzip) {
  const text = Buffer.from(JSON.stringify(body));
  if (gzip) { const z = zlib.gzipSync(text); res.writeHead(status, { 'Content-Type': 'application/octet-stream', 'Content-Length': z.length }); res.end(z); return; }
  res.writeHead(status, { 'Content-Type': 'application/json; charset=utf-8', 'Content-Length': text.length }); res.end(text);
}
const ROUTES = { ...V.R, ...M.R, ...U.R };

async function handle(req, res) {
  const url = new URL(req.url, 'http://x');
  const p = ('/' + url.pathname).replace(/\/+/g, '/').replace(/(.)\/$/, '$1');
  const q = Object.fromEntries(url.searchParams.entries());
  const raw = await readBody(req);
  let body = {}; let files = {};
  const type = String(req.headers['content-type'] || '');
  if (raw.length) {
    if (/multipart\/form-data/i.test(type)) { const mp = parseMultipart(raw, type); body = mp.fields; files = mp.files; }
    else if (/x-www-form-urlencoded/i.test(type)) body = Object.fromEntries(new URLSearchParams(raw.toString('utf8')));
    else { try { body = JSON.parse(raw.toString('utf8')); } catch (e) { return send(res, 400, { statusCode: 0, responseData: { message: 'Body is not valid JSON' } }); } }
  }
  if (body === null || typeof body !== 'object') body = {};
  if (p === '/admin/publish' && req.method === 'POST') return send(res, ...publish(body));
  if (p === '/admin/otp' && req.method === 'GET') { const u = [...db.users.values()].find((x) => x.mobileNo === q.mobileNo && !x.deleted); return send(res, u && u.otp ? 200 : 404, { otp: u ? u.otp : null }); }
  if (req.method === 'GET' && p.startsWith('/uploads/')) {
    const f = path.join(db.uploadDir, path.basename(p));
    if (fs.existsSync(f)) { res.writeHead(200, { 'Content-Type': 'application/octet-stream' }); return res.end(fs.readFileSync(f)); }
  }
  const route = ROUTES[`${req.method} ${p}`];
  if (!route) return send(res, 404, { statusCode: 0, responseData: { message: `No route ${req.method} ${p}` } }, q.c === 't');
  const ctx = { db, q, body, files, headers: req.headers, res: {} };
  let out;
  try { out = route(ctx); } catch (e) { console.error(e); return send(res, 500, { statusCode: 0, responseData: { message: 'Server error' } }, q.c === 't'); }
  const status = out.httpStatus || 200; delete out.httpStatus;
  send(res, status, out, q.c === 't' || ctx.res.compress === true);
}

const server = http.createServer((req, res) => { handle(req, res).catch((e) => { console.error(e); if (!res.headersSent) send(res, 500, { statusCode: 0 }); }); });
// idle connections stay open: OkHttp reuses them for minutes and can't resend a one-shot body (the profile's multipart form) on one closed under it
server.keepAliveTimeout = 0;
const io = new Server(server, { cors: { origin: '*' }, maxHttpBufferSize: 1e6 });
io.on('connection', (s) => console.log(`socket connected ${s.id}`));
const emit = (event, payload) => io.emit(event, zlib.gzipSync(Buffer.from(JSON.stringify(payload))));

// ---------------------------------------------------------------------------------------------
// admin: store a published update so REST reads agree, then emit it
const EVENTS = ['favTeam-c', 'match-demo-c-e', 'odds-demo-c-e', 'match-status-change-c-e', 'detail-match-c-e', 'match-pin-c-e', 'homeCommentary-v2-c-e',
  'sessionOver-c-e', 'overSummaryChange-c-e', 'commentaryOverSummary-c-e', 'probabilityOverSummary-c-e', 'player-scorecard-c-e', 'weather-change-c-e'];
const STATUSES = ['notstarted', 'started', 'completed'];
function publish(b) {
  const key = String(b.key || (b.data && ((b.data.d && (b.data.d.k || b.data.d.key || b.data.d.mK)) || b.data.mK || b.data.matchKey)) || '');
  const def = db.defs.get(key);
  if (!def) return [404, { ok: false, error: `unknown match key "${key}"` }];
  if (b.event === 'ball') return ball(def, b);
  if (!EVENTS.includes(b.event)) return [400, { ok: false, error: `unknown event "${b.event}"`, events: ['ball', ...EVENTS] }];
  const data = b.data || M.socketPayloads(db, db.match(key))[b.event];
  if (!data) return [400, { ok: false, error: `no current state for "${b.event}" in ${key}; send "data"` }];
  try { store(def, b.event, data); } catch (e) { return [400, { ok: false, error: `bad payload for ${b.event}: ${e.message}` }]; }
  dirty(key); emit(b.event, data);
  return [200, { ok: true, emitted: [b.event], clients: io.engine.clientsCount }];
}
function store(def, event, data) {
  const L = def.live; const d = data.d || data.data || data;
  const odds = (f, a, bb) => ({ fav: ol(f), a: ol(a || f), b: ol(bb || f), pA: null });
  const ol = (x) => ({ name: x.n || x.name || '', back: String(x.b ?? x.back ?? ''), lay: String(x.l ?? x.lay ?? ''), short: x.sN || x.shortName || '', key: x.k || '' });
  switch (event) {
    case 'match-demo-c-e':
      L.scores = L.scores || {};
      [['a1s', 'a_1'], ['a2s', 'a_2'], ['b1s', 'b_1'], ['b2s', 'b_2']].forEach(([k, ik]) => { if (d[k]) L.scores[ik] = { r: d[k].r, w1: d[k].w1, o1: d[k].o1, b3: d[k].b3 }; });
      if (d.m2 && d.m2.r3 !== undefined) L.msg = d.m2.r3;
      if (d.n1 && d.n1.req) L.req = { ...d.n1.req };
      break;
    case 'odds-demo-c-e': case 'favTeam-c': {
      const o = event === 'favTeam-c' ? ((data.marketData || {}).odds || {}) : d;
      const fav = o.fTO || o.favouriteTeamOdds; if (!fav) throw new Error('no favourite team odds');
      L.odds = odds(fav, o.tA || o.teamA, o.tB || o.teamB);
      (L.oddsLog = L.oddsLog || []).push({ ts: db.now(), ...L.odds, inning: (db.match(def.k).current || {}).key || '', over: (db.match(def.k).current || {}).overs || '' });
      break;
    }
    case 'match-status-change-c-e':
      if (!STATUSES.includes(data.s2)) throw new Error(`s2 must be one of ${STATUSES.join(', ')}`);
      def.status = data.s2; break;
    case 'detail-match-c-e':
      L.detail = { n1: d.n1 ? { ...d.n1, req: undefined } : undefined, last24Balls: d.last24Balls, toss: d.toss, cBO: d.cBO };
      if (d.m2 && d.m2.r3 !== undefined) L.msg = d.m2.r3;
      break;
    case 'match-pin-c-e': L.pin = { announcement1: d.announcement1, runs: d.runs, wickets: d.wickets, overs: d.overs }; break;
    case 'homeCommentary-v2-c-e': L.commentary = { pT: d.pT ?? d.primaryText ?? '', sT: d.sT ?? d.secondaryText ?? '', tertiaryText: d.tertiaryText ?? '', isDone: String(!!d.isDone) }; break;
    case 'sessionOver-c-e': {
      // a line sent without r1 gets it from the innings in play, as the engine's own lines do
      const inn = V.current(db.match(def.k)); const last = (inn && inn.deliveries[inn.deliveries.length - 1]) || { score: 0, legalBalls: 0 };
      (data.inningSession || []).forEach((x) => { if (!x.r1) { const n = E.need(last, Number(x.o2) || 0, Number(x.b) || 0); x.r1 = { b1: n.back, r2: n.runs }; } });
      L.sessions = (data.inningSession || []).map((x) => ({ name: x.mN || x.marketName || x.n, back: String(x.b ?? ''), lay: String(x.l ?? ''), over: String(x.o2 ?? ''), start: String(x.s6 ?? ''), high: String(x.h ?? ''), low: String(x.l4 ?? ''), rate: { back: String(x.r1.b1 ?? ''), runs: String(x.r1.r2 ?? '') } }));
      break;
    }
    case 'overSummaryChange-c-e': case 'commentaryOverSummary-c-e': case 'probabilityOverSummary-c-e':
      L.overs = (L.overs || []).filter((o) => !(o.bt === data.bt && o.i5 === data.i5 && o.o2 === data.o2)); L.overs.push(data); break;
    case 'player-scorecard-c-e':
      if (!d.inningsKey) throw new Error('d.inningsKey is needed');
      (L.cards = L.cards || {})[d.inningsKey] = { pbo: d.pbo, b01: d.b01, fow: d.fow, ytb: d.ytb }; break;
    case 'weather-change-c-e': {
      const c = d.c || {}; const w = V.defaultWeather({ key: def.k });
      L.weather = { ...(L.weather || w), code: c.c1 ?? w.code, text: c.t4 ?? w.text, icon: c.i1 }; break;
    }
    default: break;
  }
}
// one delivery through the engine, then every event the new state changes
function ball(def, b) {
  const tok = String(b.ball || '').trim();
  try { E.parseToken(tok); } catch (e) { return [400, { ok: false, error: e.message }]; }
  const m = db.match(def.k);
  const inns = def.innings || (def.innings = []);
  let cur = inns[inns.length - 1]; let curDone = m.innings[m.innings.length - 1];
  const over = (i) => (i ? E.FORMAT_OVERS[m.format] * 6 : 0);
  const finished = (ci, all = m.innings) => !ci || ci.wickets >= 10 || ci.closed || (m.format !== 'test' && ci.legal >= over(ci)) || (all.length >= 2 && m.format !== 'test' && ci === all[1] && ci.runs > all[0].runs);
  if (def.status === 'completed') return [409, { ok: false, error: 'match is completed' }];
  if (finished(curDone)) {
    if (m.format !== 'test' && inns.length >= 2) return [409, { ok: false, error: 'both innings are complete' }];
    const side = cur ? (cur.t === 'a' ? 'b' : 'a') : (!def.toss || (def.toss.w === def.a) === (def.toss.d === 'bat') ? 'a' : 'b');
    cur = { t: side, order: db.teams.get(side === 'a' ? def.a : def.b).players.slice(), overs: [] }; inns.push(cur); curDone = null;
  }
  const lastOver = cur.overs[cur.overs.length - 1];
  const legalInLast = lastOver ? lastOver.split(/\s+/).slice(1).filter((t) => E.parseToken(t).legal).length : 6;
  if (!lastOver || legalInLast >= 6) {
    const field = db.teams.get(cur.t === 'a' ? def.b : def.a).players;
    if (!b.bowler || !field.includes(b.bowler)) return [400, { ok: false, error: 'a new over needs "bowler": a player key of the fielding side', fielding: field }];
    cur.overs.push(`${b.bowler} ${tok}`);
  } else cur.overs[cur.overs.length - 1] = `${lastOver} ${tok}`;
  // the engine's state is the truth again: drop what earlier raw publishes set, but weather and odds history
  def.live = { weather: def.live.weather, oddsLog: def.live.oddsLog };
  const before = def.status; if (def.status === 'notstarted') def.status = 'started';
  dirty(def.k);
  let after = db.match(def.k);
  const last = after.innings[after.innings.length - 1];
  if (m.format !== 'test' && after.innings.length === 2 && finished(last, after.innings)) { def.status = 'completed'; dirty(def.k); after = db.match(def.k); }
  const payloads = M.socketPayloads(db, after);
  const emitted = [];
  const send1 = (e) => { if (payloads[e]) { emit(e, payloads[e]); emitted.push(e); } };
  if (before !== def.status) send1('match-status-change-c-e');
  ['match-demo-c-e', 'odds-demo-c-e', 'favTeam-c', 'detail-match-c-e', 'match-pin-c-e', 'homeCommentary-v2-c-e', 'player-scorecard-c-e', 'sessionOver-c-e',
    'overSummaryChange-c-e', 'commentaryOverSummary-c-e', 'probabilityOverSummary-c-e'].forEach(send1);
  return [200, { ok: true, emitted, clients: io.engine.clientsCount, score: after.innings.map((i) => `${i.key} ${i.runs}/${i.wickets} (${i.overs})`) }];
}

server.listen(PORT, '0.0.0.0', () => { process.stdout.write(`LISTENING ${server.address().port}\n`); });
const stop = () => { fs.rmSync(db.uploadDir, { recursive: true, force: true }); io.close(); server.close(() => process.exit(0)); setTimeout(() => process.exit(0), 500).unref(); };
process.on('SIGTERM', stop); process.on('SIGINT', stop);
