'use strict';
// views.js - part of the stand-in for the app's backend (see server.js). It replaces the read side
// of the app's REST API: matches, series, teams, players, venues, records, rankings, news, stats,
// shorts, pages and FAQ. Every answer is built from the data loaded at start (data/*.json) and the
// match state the engine computes, with the filters, paging and search of the request applied.
// Key names follow the app's DTO classes (data/di/dto/**): short "@SerialName" keys where the app
// asks with e=t, long ones where the DTO has no short names.

const E = require('./engine');

const S = (v) => (v === undefined || v === null ? '' : String(v));
const iso = (ts) => new Date(ts * 1000).toISOString();
const ord = (d) => (d % 10 === 1 && d !== 11 ? 'st' : d % 10 === 2 && d !== 12 ? 'nd' : d % 10 === 3 && d !== 13 ? 'rd' : 'th');
const MON = ['Jan', 'Feb', 'Mar', 'Apr', 'May', 'Jun', 'Jul', 'Aug', 'Sep', 'Oct', 'Nov', 'Dec'];
// "05th Jan 2025 14:00 GMT": the form ExtensionFunctions.convertToCurrentTimezone parses.
function gmtStr(ts) {
  const d = new Date(ts * 1000); const day = d.getUTCDate();
  return `${String(day).padStart(2, '0')}${ord(day)} ${MON[d.getUTCMonth()]} ${d.getUTCFullYear()} ${String(d.getUTCHours()).padStart(2, '0')}:${String(d.getUTCMinutes()).padStart(2, '0')} GMT`;
}
// "January 5, 2025 02:00 PM": the form toNewsFormattedDate parses.
function newsDate(ts) {
  const d = new Date(ts * 1000); const h = d.getUTCHours();
  const full = ['January', 'February', 'March', 'April', 'May', 'June', 'July', 'August', 'September', 'October', 'November', 'December'];
  return `${full[d.getUTCMonth()]} ${d.getUTCDate()}, ${d.getUTCFullYear()} ${String(h % 12 || 12).padStart(2, '0')}:${String(d.getUTCMinutes()).padStart(2, '0')} ${h < 12 ? 'AM' : 'PM'}`;
}
const sd = (ts) => ({ i: iso(ts), t1: S(ts), s1: gmtStr(ts), sct: S(ts) });
const longDate = (ts) => ({ timestamp: S(ts), iso: iso(ts), str: gmtStr(ts) });

function env(rd, extra) { return { rd, scc: 1, t12: new Date().toISOString(), ...(extra || {}) }; }
// page / pageNo start at 1; limit defaults to 10
function page(list, q, defLimit) {
  const limit = Math.max(1, parseInt(q.limit, 10) || defLimit || 10);
  const p = Math.max(1, parseInt(q.pageNo || q.page, 10) || 1);
  const items = list.slice((p - 1) * limit, p * limit);
  return { items, isNext: p * limit < list.length, isPrevious: p > 1, total: list.length };
}
// dates may come as epoch seconds, epoch millis, or ISO / yyyy-mm-dd
function parseDate(v) {
  if (v === undefined || v === null || v === '' || v === 'null') return null;
  if (/^\d+$/.test(String(v))) { const n = Number(v); return n > 1e11 ? Math.floor(n / 1000) : n; }
  const t = Date.parse(v); return Number.isNaN(t) ? null : Math.floor(t / 1000);
}
const has = (s, q) => S(s).toLowerCase().includes(S(q).toLowerCase());
const bool = (v) => v === true || v === 'true' || v === '1';

// ---------------------------------------------------------------------------------------------
// people, teams, venues
function pRef(db, key) {
  const p = db.players.get(key) || { k: key, n: key, fn: key, role: '', bat: '', bowl: '' };
  return { i2: p.k, k: p.k, n: p.n, f4: p.fn, pI1: p.k, pI: img('players', p.k), sr1: p.role,
    bs: p.bat ? [p.bat] : [], bs1: p.bowl ? [p.bowl] : [] };
}
const img = (kind, k) => `https://img.cricradio.example/${kind}/${k}.png`;
function teamLogo(t) { return img('teams', t.k); }

function batObj(b, inn) {
  return { r: S(b.runs), b3: S(b.balls), f3: S(b.fours), s8: S(b.sixes), d7: S(b.dots), o3: S(b.ones), t6: S(b.twos),
    twos: S(b.twos), b4: '0', l5: '0', d6: b.dismissed, os: b.out, rh: false, sr: b.balls ? (b.runs * 100 / b.balls).toFixed(2) : '0.00',
    s6: inn ? inn.key : '', tFB: S(b.runs), tN1: S(b.runs) };
}
function bowlObj(w) {
  return { o1: E.oversFull(w.balls), b3: S(w.balls), r: S(w.runs), w1: S(w.wickets), mo: S(w.maidens), e2: E.rate(w.runs, w.balls),
    e1: S(w.extras), w3: S(w.wides), n3: S(w.noballs), d7: S(w.dots), f3: S(w.fours), s8: S(w.sixes), cOR: S(w.overRuns),
    b4: S(w.byes), l5: S(w.legbyes) };
}

// ---------------------------------------------------------------------------------------------
// match summaries
function scoreOf(m, side, n) {
  const live = m.def.live && m.def.live.scores && m.def.live.scores[`${side}_${n}`];
  if (live) return { r: S(live.r), w1: S(live.w1), o1: S(live.o1), b3: S(live.b3 || ''), k: `${side}_${n}`, d1: false, f1: false };
  const inn = m.innings.find((i) => i.side === side && i.number === n);
  if (!inn) return null;
  return { r: S(inn.runs), w1: S(inn.wickets), o1: inn.overs, b3: S(inn.legal), k: inn.key, d1: inn.closed && inn.wickets < 10, f1: false };
}
function teamsShort(m) {
  const side = (s) => {
    const t = s === 'a' ? m.teamA : m.teamB; const o = { n: t.n, sN: t.sN, l1: teamLogo(t), w: S(seriesWins(m, t.k)), k: t.k };
    [1, 2].forEach((n) => { const sc = scoreOf(m, s, n); if (sc) o[`${s}${n}s`] = sc; });
    if (s === 'a') { o.a_1_score = o.a1s; o.a_2_score = o.a2s; } else { o.b_1_score = o.b1s; o.b_2_score = o.b2s; }
    return o;
  };
  return { a: side('a'), b1: side('b') };
}
function seriesWins(m, teamKey) {
  return m.db.matchList().filter((x) => x.def.s === m.def.s && x.def.status === 'completed' && winnerKey(x) === teamKey).length;
}
function winnerKey(m) {
  if (m.def.status !== 'completed' || m.innings.length < 2) return null;
  const res = m.result || '';
  if (res.startsWith(m.teamA.n + ' won')) return m.teamA.k;
  if (res.startsWith(m.teamB.n + ' won')) return m.teamB.k;
  return null;
}
function momKey(m) {
  if (m.def.mom) return m.def.mom;
  const w = winnerKey(m); if (!w) return null;
  const score = new Map();
  m.innings.forEach((inn) => {
    inn.batting.forEach((b) => score.set(b.key, (score.get(b.key) || 0) + b.runs));
    inn.bowling.forEach((b) => score.set(b.key, (score.get(b.key) || 0) + b.wickets * 22));
  });
  const squad = new Set(m.db.teams.get(w).players);
  return [...score.entries()].filter(([k]) => squad.has(k)).sort((x, y) => y[1] - x[1]).map(([k]) => k)[0] || null;
}
function battingSide(m) { const c = current(m); return c ? c.side : ''; }
function current(m) { return m.def.status === 'started' ? m.innings[m.innings.length - 1] || null : null; }
function target(m) {
  if (m.format === 'test') {
    if (m.innings.length < 4) return null;
    const [i1, i2, i3] = m.innings; return (i1.side === i3.side ? i1.runs + i3.runs - i2.runs : i1.runs - i2.runs - i3.runs) + 1;
  }
  return m.innings.length >= 2 ? m.innings[0].runs + 1 : null;
}
function leadTrail(m) {
  const c = current(m); if (!c || m.format !== 'test') return { lead: '', trail: '' };
  const sum = (s) => m.innings.filter((i) => i.side === s).reduce((x, i) => x + i.runs, 0);
  const d = sum(c.side) - sum(c.side === 'a' ? 'b' : 'a');
  return d >= 0 ? { lead: `${c.team.sN} lead by ${d} runs`, trail: '' } : { lead: '', trail: `${c.team.sN} trail by ${-d} runs` };
}
function reqObj(m) {
  const c = current(m); const t = target(m); const live = m.def.live && m.def.live.req;
  if (live) return live;
  const lt = leadTrail(m);
  if (!c || !t || m.format === 'test') return { runs_str: c ? `${c.team.n} ${c.runs}/${c.wickets} (${c.overs})` : '', req_runs_str_opp: '', b3: '', runs_rate: '', r: '', target_runs: '', target_balls: '', lead_by_str: lt.lead, trail_by_str: lt.trail };
  const need = t - c.runs; const left = E.FORMAT_OVERS[m.format] * 6 - c.legal;
  return { runs_str: `${c.team.n} need ${need} runs in ${left} balls`, req_runs_str_opp: `${c.team.sN} need ${need} runs`,
    b3: S(left), runs_rate: left ? (need * 6 / left).toFixed(2) : '0.00', r: S(need), target_runs: S(t), target_balls: S(E.FORMAT_OVERS[m.format] * 6),
    lead_by_str: '', trail_by_str: '' };
}
function nowObj(m) {
  const c = current(m) || m.innings[m.innings.length - 1];
  const lt = leadTrail(m); const req = reqObj(m);
  if (!c) return { req, lead_by_str: '', trail_by_str: '', runs_str: '' };
  const over = c.overList[c.overList.length - 1];
  return { b3: S(c.legal), bt: c.side, batting_Team: c.side, bowling_team: c.side === 'a' ? 'b' : 'a', i5: S(c.number), r: S(c.runs), w5: S(c.wickets),
    rr: E.rate(c.runs, c.legal), runs_str: req.runs_str, lead_by_str: lt.lead, trail_by_str: lt.trail, req,
    oL: m.format === 'test' ? '' : S(E.FORMAT_OVERS[m.format] - Math.ceil(c.legal / 6)),
    sL1: '', todayOver: m.format === 'test' ? E.oversStr(c.legal % 540) : '', d10: S(E.dayOf(m, c)),
    lW: over && over.wickets ? S(over.wickets) : '' };
}
function oddsOf(m) {
  const live = m.def.live && m.def.live.odds; const o = live || m.odds;
  const f = (x) => ({ n: x.name, b: x.back, l: x.lay, sN: x.short, k: x.key, name: x.name, back: x.back, lay: x.lay, shortName: x.short });
  return { fTO: f(o.fav), tA: f(o.a), tB: f(o.b), Draw: { n: 'The Draw', b: m.format === 'test' ? '300' : '0', l: m.format === 'test' ? '320' : '0', sN: 'DRAW', id: '' }, target: o.target || 'WIN' };
}
function tossObj(m) {
  const t = m.def.toss; if (!t) return { w4: '', decision: '', s1: '' };
  const name = m.db.teams.get(t.w).n;
  return { w4: name, decision: t.d, s1: `${name} won the toss and elected to ${t.d === 'bat' ? 'bat' : 'bowl'} first` };
}
function msgObj(m) {
  const live = m.def.live && m.def.live.msg;
  return { r3: live || m.result, i4: m.def.status === 'notstarted' ? `Match starts ${gmtStr(m.def.startTs)}` : '', c4: m.def.status === 'completed' ? m.result : '', others: [] };
}
function weatherObj(m) {
  const v = m.db.venues.get(m.def.v) || {}; const w = (m.def.live && m.def.live.weather) || m.def.weather || defaultWeather(m);
  return { l2: v.city || '', tc: S(w.temp), chance_of_rain: S(w.rain), cor: S(w.rain), lu: gmtStr(m.db.now()), c: { c1: S(w.code), t4: w.text, i1: w.icon || `//cdn.weather.example/64x64/day/${w.code}.png` } };
}
function defaultWeather(m) {
  const n = [...m.key].reduce((x, c) => x + c.charCodeAt(0), 0);
  const opts = [{ code: 1000, text: 'Sunny' }, { code: 1003, text: 'Partly cloudy' }, { code: 1063, text: 'Patchy rain possible' }, { code: 1006, text: 'Cloudy' }];
  const o = opts[n % opts.length];
  return { ...o, temp: 26 + (n % 9), rain: o.code === 1063 ? 60 : (n % 25), humidity: 55 + (n % 30), wind: 8 + (n % 14) };
}
function settingObj(m) {
  const c = current(m);
  return { cI: c ? S(c.number) : '', cT: c ? c.side : '', noBall: '1', wideBall: '1', ballPerOver: '6',
    teamAOver: m.format === 'test' ? '' : S(E.FORMAT_OVERS[m.format]), teamBOver: m.format === 'test' ? '' : S(E.FORMAT_OVERS[m.format]), teamAReview: '2', teamBReview: '2' };
}
function endTs(m) {
  if (m.def.status === 'completed' && m.innings.length) return m.innings[m.innings.length - 1].endTs;
  return m.def.startTs + (m.format === 'test' ? 5 * 86400 : m.format === 'oneday' ? 8 * 3600 : 4 * 3600);
}

// One match card, in the short keys shared by every list DTO the app reads (home scorecard,
// match list, filtered list, past results, series matches, search).
function card(m) {
  const s = m.db.series.get(m.def.s); const v = m.db.venues.get(m.def.v) || {};
  const odds = oddsOf(m); const mom = momKey(m); const wk = winnerKey(m);
  const momP = mom && m.db.players.get(mom);
  const status = (m.def.live && m.def.live.status) || m.def.status;
  const market = { o: odds, matchname: `${m.teamA.n} v ${m.teamB.n}`, gameTime: gmtStr(m.def.startTs), saveOddsMatchName: `${m.teamA.sN} v ${m.teamB.sN}`, i2: m.key, match_key: m.key, ts: S(m.db.now()) };
  return {
    i2: m.key, k: m.key, f: m.format, n: `${m.teamA.n} vs ${m.teamB.n}`, rn: m.def.rn, sn: `${m.teamA.sN} vs ${m.teamB.sN}`,
    t3: `${m.teamA.n} vs ${m.teamB.n}, ${m.def.rn}`, d2: `${m.def.rn}, ${s.n}`, s: { k: s.k, n: s.n }, sd: sd(m.def.startTs), cD: { i: iso(endTs(m)), t1: S(endTs(m)) },
    s2: status, t2: teamsShort(m), toss: tossObj(m), v: `${v.n}, ${v.city}`, vD: { id: v.k }, m2: msgObj(m), n1: nowObj(m),
    fTO: odds.fTO, mD1: market, marketData: market, mom: momP ? momP.n : '', man_of_match_object: momP ? { n: momP.n, pI: img('players', momP.k), sr1: momP.role } : null,
    winner_team: wk ? (wk === m.teamA.k ? 'a' : 'b') : '', w2: weatherObj(m), cBO: S(m.innings.length), isSuperOver: '0',
    bo: m.innings.length ? [m.innings.map((i) => i.key)] : [], first_batting: m.innings[0] ? m.innings[0].side : '', iA: '1', matchEntry: 'auto',
    match_overs: m.format === 'test' ? '' : S(E.FORMAT_OVERS[m.format]), sO: settingObj(m), scoreCard: m.innings.length ? 'true' : 'false',
    matchEffected: false,
  };
}

// ---------------------------------------------------------------------------------------------
// match filters
const FORMAT_CODE = { 1: 't20', 2: 'oneday', 3: 'test' };
function matchFilter(db, q) {
  let list = db.matchList();
  const st = S(q.matchStatus || q.status).toLowerCase();
  if (st === '4' || st === 'upcoming') list = list.filter((m) => m.def.status === 'notstarted');
  else if (st === '2' || st === 'past matches' || st === 'past' || st === 'completed') list = list.filter((m) => m.def.status === 'completed');
  else if (st === '1' || st === 'live' || st === 'started') list = list.filter((m) => m.def.status === 'started');
  // format codes as MainMatchesViewModel maps them: 1 T20, 2 ODI, 3 Test, 4 League; "All" goes as ""
  const fmt = S(q.matchFormat || q.format);
  if (fmt.toLowerCase() === 'league' || fmt === '4') list = list.filter((m) => db.series.get(m.def.s).cat === 'T20 League');
  else if (FORMAT_CODE[fmt]) list = list.filter((m) => m.format === FORMAT_CODE[fmt]);
  else if (['t20', 'oneday', 'odi', 'test'].includes(fmt.toLowerCase())) list = list.filter((m) => m.format === (fmt.toLowerCase() === 'odi' ? 'oneday' : fmt.toLowerCase()));
  const g = S(q.gender).toUpperCase();
  if (g === 'M' || g === 'MALE') list = list.filter((m) => m.teamA.g === 'male');
  if (g === 'F' || g === 'FEMALE') list = list.filter((m) => m.teamA.g === 'female');
  const cat = S(q.category);
  if (cat) list = list.filter((m) => categoryOf(db, m, cat));
  const from = parseDate(q.startDate); const to = parseDate(q.endDate);
  if (from) list = list.filter((m) => m.def.startTs >= from);
  // the end date names a day (the app sends its start, in epoch seconds): the range covers that whole day
  if (to) list = list.filter((m) => m.def.startTs <= to + 86399);
  return list;
}
// category names the app sends: International, Domestic, T20 League, Women, Series, M / F
function categoryOf(db, m, cat) {
  const s = db.series.get(m.def.s); const c = cat.toLowerCase();
  if (c === 'm') return m.teamA.g === 'male';
  if (c === 'f' || c === 'women') return m.teamA.g === 'female';
  if (c === 'international') return m.teamA.cat === 'international' && m.teamA.g === 'male';
  if (c === 'domestic') return m.teamA.cat === 'domestic';
  if (c === 't20 league' || c === 'league') return s.cat === 'T20 League';
  if (c === 'series') return m.teamA.cat === 'international';
  return has(s.cat, cat) || has(s.n, cat);
}
const byStart = (x, y) => x.def.startTs - y.def.startTs;
const byStartDesc = (x, y) => y.def.startTs - x.def.startTs;
const RANK = { started: 0, notstarted: 1, completed: 2 };
const homeOrder = (x, y) => RANK[x.def.status] - RANK[y.def.status] || (x.def.status === 'completed' ? byStartDesc(x, y) : byStart(x, y));

// ---------------------------------------------------------------------------------------------
// routes: "<VERB> <path>" -> (ctx) => body
const R = {};

R['GET /api/v2/home/scorecard'] = ({ db }) => {
  const list = db.matchList().filter((m) => m.def.status !== 'completed' || db.now() - m.def.startTs < 14 * 86400).sort(homeOrder);
  return env({ ms: 'Score cards fetched', r3: list.slice(0, 10).map(card) }, { requestParams: { n: S(list.length) } });
};
R['GET /api/v2/match/list'] = ({ db, q }) => {
  const pg = page(db.matchList().sort(homeOrder), q);
  return env({ ms: 'Matches fetched', r3: pg.items.map(card) }, { requestParams: { id: '' } });
};
R['GET /api/v1/match/pagination-matchList'] = ({ db, q }) => {
  const list = matchFilter(db, q).sort(S(q.matchStatus) === '2' ? byStartDesc : byStart);
  const pg = page(list, q);
  return env({ ms: 'Matches fetched', r3: { d: pg.items.map(card), isNext: pg.isNext, isPrevious: pg.isPrevious } }, { requestParams: { id: '' } });
};
R['GET /api/v1/match/pastResult'] = ({ db, q }) => {
  const list = matchFilter(db, { ...q, matchStatus: '2' }).sort(byStartDesc);
  const pg = page(list, q);
  return env({ ms: 'Results fetched', r3: { m: pg.items.map(card), isNext: pg.isNext, isPrevious: pg.isPrevious } });
};
R['GET /api/v1/series/matchList'] = ({ db, q }) => {
  const s = db.series.get(S(q.key));
  const list = s ? db.matchList().filter((m) => m.def.s === s.k).sort(byStart) : [];
  const pg = page(list, q);
  return env({ ms: s ? 'Series matches fetched' : 'Series not found', r3: { match_data: pg.items.map(card), isNext: pg.isNext, isPrevious: pg.isPrevious } });
};
R['GET /api/v1/match/teamMatches'] = ({ db, q }) => {
  const t = findTeam(db, q.teamName);
  let list = t ? db.matchList().filter((m) => m.teamA.k === t.k || m.teamB.k === t.k) : [];
  // type as TeamMatchesViewModel sends it: "1" completed, "2" upcoming (live ones included)
  const type = S(q.type).toLowerCase();
  if (['2', 'upcoming'].includes(type)) list = list.filter((m) => m.def.status !== 'completed').sort(byStart);
  else if (['1', 'completed', 'result', 'results'].includes(type)) list = list.filter((m) => m.def.status === 'completed').sort(byStartDesc);
  const pg = page(list, q);
  const data = pg.items.map((m) => {
    const c = card(m); const side = (x, s) => ({ name: x.n, logo: x.l1, shortName: x.sN, [`${s}_1_score`]: lscore(x[`${s}1s`]), [`${s}_2_score`]: lscore(x[`${s}2s`]) });
    return { _id: m.key, key: m.key, format: m.format, related_name: m.def.rn, start_date: longDate(m.def.startTs), status: c.s2,
      teams: { a: side(c.t2.a, 'a'), b: side(c.t2.b1, 'b') }, scoreCard: c.scoreCard, msgs: { result: c.m2.r3, info: c.m2.i4, completed: c.m2.c4 },
      season: { key: c.s.k, name: c.s.n }, venue: c.v };
  });
  return { statusCode: '1', responseData: { message: t ? 'Team matches fetched' : 'Team not found', result: { data, isNext: pg.isNext, isPrevious: pg.isPrevious } }, time: new Date().toISOString() };
};
const lscore = (s) => (s ? { runs: s.r, overs: s.o1, wickets: s.w1, r: s.r, o1: s.o1, w1: s.w1 } : null);
function findTeam(db, name) {
  const n = S(name).toLowerCase();
  return [...db.teams.values()].find((t) => t.k === n || t.n.toLowerCase() === n || t.sN.toLowerCase() === n) || null;
}

// ---- series
function seriesCard(db, s) {
  const e = db.relTs(s.end); const st = db.relTs(s.start); const d = new Date(st * 1000);
  return { i2: s.k, k: s.k, n: s.n, sn: s.sn, series: s.n, gender: s.g, sd: sd(st), endDate: sd(e), year: S(d.getUTCFullYear()), month: MON[d.getUTCMonth()] };
}
R['GET /api/v2/home/getSeries'] = ({ db, q }) => {
  const list = [...db.series.values()].sort((x, y) => db.relTs(y.start) - db.relTs(x.start));
  return env({ ms: 'Series fetched', r3: page(list, q).items.map((s) => seriesCard(db, s)) });
};
R['GET /api/v1/series/series-info'] = ({ db, q }) => {
  const s = db.series.get(S(q.key)); const type = S(q.type).toLowerCase();
  const rd = { i2: s ? s.k : '', point_table: [], squads: [] };
  if (s && type !== 'squads' && type !== 'squad') rd.point_table = pointsTable(db, s);
  if (s && type !== 'pointtable' && type !== 'points' && type !== 'point_table') {
    rd.squads = s.teams.map((tk) => {
      const t = db.teams.get(tk); const ps = t.players.map((k) => db.players.get(k));
      const pl = (p) => ({ player_name: p.n, c2: p.role, i3: img('players', p.k) });
      return { tN: t.n, b7: ps.filter((p) => p.role === 'Batsman').map(pl), wicketKeeper: ps.filter((p) => p.role === 'Wicket-Keeper').map(pl),
        allRounder: ps.filter((p) => p.role === 'All-Rounder').map(pl), b5: ps.filter((p) => p.role === 'Bowler').map(pl) };
    });
  }
  return env(rd);
};
function pointsTable(db, s) {
  const rows = new Map(s.teams.map((k) => [k, { p: 0, w: 0, l: 0, t: 0, nr: 0, rf: 0, bf: 0, ra: 0, bb: 0 }]));
  db.matchList().filter((m) => m.def.s === s.k && m.def.status === 'completed' && m.format !== 'test').forEach((m) => {
    const w = winnerKey(m); const full = E.FORMAT_OVERS[m.format] * 6;
    [m.teamA.k, m.teamB.k].forEach((k) => {
      const r = rows.get(k); if (!r) return; r.p++;
      if (!w) r.t++; else if (w === k) r.w++; else r.l++;
      m.innings.forEach((i) => {
        const balls = i.wickets >= 10 ? full : i.legal;
        if (i.team.k === k) { r.rf += i.runs; r.bf += balls; } else { r.ra += i.runs; r.bb += balls; }
      });
    });
  });
  return [...rows.entries()].map(([k, r]) => {
    const t = db.teams.get(k); const nrr = (r.bf ? r.rf * 6 / r.bf : 0) - (r.bb ? r.ra * 6 / r.bb : 0);
    return { n: t.n, sn: t.sN, team_key: k, stk: `${s.k}_${k}`, p1: S(r.p), w4: S(r.w), l6: S(r.l), tied: S(r.t), no_result: S(r.nr),
      points: S(r.w * 2 + r.t), poStrings: S(r.w * 2 + r.t), net_run_rate: (nrr >= 0 ? '+' : '') + nrr.toFixed(3), l1: teamLogo(t) };
  }).sort((x, y) => y.points - x.points || parseFloat(y.net_run_rate) - parseFloat(x.net_run_rate));
}
function seriesOverview(db, s, format) {
  const ms = db.matchList().filter((m) => m.def.s === s.k && (!format || m.format === normFormat(format))).sort(byStart);
  const all = db.matchList().filter((m) => m.def.s === s.k);
  const formats = [...new Set(all.map((m) => m.format))].map((f) => ({ format: f, matchesCount: S(all.filter((m) => m.format === f).length), logo: img('formats', f) }));
  const tx = (k) => { const t = db.teams.get(k); return { name: t.n, shortName: t.sN, logo: teamLogo(t) }; };
  const done = all.length && all.every((m) => m.def.status === 'completed');
  const wins = new Map(); all.forEach((m) => { const w = winnerKey(m); if (w) wins.set(w, (wins.get(w) || 0) + 1); });
  const leader = [...wins.entries()].sort((x, y) => y[1] - x[1])[0];
  const best = bestPlayer(db, all);
  return {
    seriesName: s.n, seriesKey: s.k, description: s.desc, startDate: iso(db.relTs(s.start)), endDate: iso(db.relTs(s.end)), formats,
    winner_team: done && leader ? tx(leader[0]) : null,
    featuredMatches: ms.map((m) => {
      const c = card(m); const side = (x) => ({ name: x.n, shortName: x.sN, logo: x.l1, score: x.a1s || x.b1s ? `${(x.a1s || x.b1s).r}/${(x.a1s || x.b1s).w1}` : '' });
      return { status: c.s2, teams: { a: side(c.t2.a), b: side(c.t2.b1) }, start_date: longDate(m.def.startTs), key: m.key, message: c.m2.r3, venue: c.v };
    }),
    manOfTheSeries: best ? { isSelected: !!done, name: best.p.n, team: tx(best.p.t), runs: S(best.runs), balls: S(best.balls), wickets: S(best.wickets), catches: S(best.catches) } : null,
    venues: [...new Set(all.map((m) => m.def.v))].map((k) => { const v = db.venues.get(k); return { name: v.n, shortName: v.city, logo: v.img, location: `${v.city}, ${v.country}` }; }),
    teams: s.teams.map(tx), isComplete: !!done, message: 'Series overview fetched',
  };
}
function bestPlayer(db, ms) {
  const acc = new Map(); const get = (k) => { if (!acc.has(k)) acc.set(k, { runs: 0, balls: 0, wickets: 0, catches: 0 }); return acc.get(k); };
  ms.forEach((m) => m.innings.forEach((i) => {
    i.batting.forEach((b) => { const a = get(b.key); a.runs += b.runs; a.balls += b.balls; });
    i.bowling.forEach((b) => { get(b.key).wickets += b.wickets; });
    i.deliveries.forEach((d) => { if (d.kind === 'caught' && d.fielder) get(d.fielder).catches++; });
  }));
  const top = [...acc.entries()].sort((x, y) => (y[1].runs + y[1].wickets * 25) - (x[1].runs + x[1].wickets * 25))[0];
  return top && db.players.get(top[0]) ? { p: db.players.get(top[0]), ...top[1] } : null;
}
const normFormat = (f) => { const x = S(f).toLowerCase(); return x === 'odi' || x === 'one-day' ? 'oneday' : x; };
R['GET /api/v2/series/overview'] = ({ db, q }) => {
  const s = db.series.get(S(q.key));
  return s ? { statusCode: '1', responseData: seriesOverview(db, s), time: new Date().toISOString() } : { httpStatus: 404, statusCode: '0', responseData: { message: 'Series not found' } };
};
R['GET /api/v2/series/overview-matches'] = ({ db, q }) => {
  const s = db.series.get(S(q.key));
  return s ? { statusCode: '1', responseData: seriesOverview(db, s, q.format), time: new Date().toISOString() } : { httpStatus: 404, statusCode: '0', responseData: { message: 'Series not found' } };
};

// ---- records: series (/api/v2/series/stats) and team (/api/v1/teamStats/stats)
const STAT = {
  mostRunsData: { t: 'bat', sort: (a) => a.runs },
  highestScoresData: { t: 'inn', sort: (a) => a.runs },
  battingAverageData: { t: 'bat', sort: (a) => (a.outs ? a.runs / a.outs : a.runs) },
  battingStrikeRateData: { t: 'bat', sort: (a) => (a.balls ? a.runs * 100 / a.balls : 0), min: (a) => a.balls >= 10 },
  mostHundredsData: { t: 'bat', sort: (a) => a.hundreds * 1000 + a.runs },
  mostFiftiesData: { t: 'bat', sort: (a) => a.fifties * 1000 + a.runs },
  mostSixesData: { t: 'bat', sort: (a) => a.sixes },
  mostWicketsData: { t: 'bowl', sort: (a) => a.wickets * 1000 - a.runs },
  bestBowlingAverageData: { t: 'bowl', sort: (a) => (a.wickets ? -a.runs / a.wickets : -1e9), min: (a) => a.wickets > 0 },
  bestBowlingData: { t: 'spell', sort: (a) => a.wickets * 1000 - a.runs },
  mostFiveWicketsHaulData: { t: 'bowl', sort: (a) => a.fives * 1000 + a.wickets },
  bestEconomyData: { t: 'bowl', sort: (a) => (a.balls ? -a.runs * 6 / a.balls : -1e9), min: (a) => a.balls >= 12 },
  bestBowlingStrikeRate: { t: 'bowl', sort: (a) => (a.wickets ? -a.balls / a.wickets : -1e9), min: (a) => a.wickets > 0 },
};
function records(db, ms, statType, playerType) {
  const st = STAT[statType] || (S(playerType) === 'bowling' ? STAT.mostWicketsData : STAT.mostRunsData);
  const bat = new Map(); const bowl = new Map(); const innRows = []; const spells = [];
  ms.forEach((m) => m.innings.forEach((i) => {
    const vs = i.side === 'a' ? m.teamB : m.teamA;
    i.batting.forEach((b) => {
      const a = bat.get(b.key) || { key: b.key, team: i.team, mats: new Set(), inns: 0, runs: 0, balls: 0, outs: 0, hs: 0, hsOut: false, fours: 0, sixes: 0, hundreds: 0, fifties: 0 };
      a.mats.add(m.key); a.inns++; a.runs += b.runs; a.balls += b.balls; a.fours += b.fours; a.sixes += b.sixes;
      if (b.dismissed) a.outs++; if (b.runs > a.hs) { a.hs = b.runs; a.hsOut = b.dismissed; }
      if (b.runs >= 100) a.hundreds++; else if (b.runs >= 50) a.fifties++;
      bat.set(b.key, a); innRows.push({ key: b.key, team: i.team, vs, runs: b.runs, balls: b.balls, fours: b.fours, sixes: b.sixes, out: b.dismissed, date: m.def.startTs, m });
    });
    i.bowling.forEach((w) => {
      const a = bowl.get(w.key) || { key: w.key, team: vs, mats: new Set(), inns: 0, balls: 0, runs: 0, wickets: 0, maidens: 0, fives: 0, fours4: 0, best: null, fours: 0, sixes: 0 };
      a.mats.add(m.key); a.inns++; a.balls += w.balls; a.runs += w.runs; a.wickets += w.wickets; a.maidens += w.maidens; a.fours += w.fours; a.sixes += w.sixes;
      if (w.wickets >= 5) a.fives++; else if (w.wickets === 4) a.fours4 = (a.fours4 || 0) + 1;
      if (!a.best || w.wickets > a.best.w || (w.wickets === a.best.w && w.runs < a.best.r)) a.best = { w: w.wickets, r: w.runs };
      bowl.set(w.key, a); spells.push({ key: w.key, team: a.team, vs: i.team, wickets: w.wickets, runs: w.runs, balls: w.balls, date: m.def.startTs, m });
    });
  }));
  const rows = st.t === 'bat' ? [...bat.values()] : st.t === 'bowl' ? [...bowl.values()] : st.t === 'inn' ? innRows : spells;
  const name = (k) => (db.players.get(k) || { n: k }).n;
  // keys of the app's record classes (records_dtos/**: id, player / batsmen / bowler, r_4s, h_s,
  // b_5_fers ...) and, for the record classes missing from the first commit, the names their
  // callers read (vs, bbi, econ, ovs, r4s ...)
  return rows.filter((a) => !st.min || st.min(a)).sort((x, y) => st.sort(y) - st.sort(x)).slice(0, 20).map((a, i) => {
    const nm = name(a.key);
    const o = { id: S(i + 1), key: a.key, player: nm, batsmen: nm, bowler: nm, team: a.team.sN, matches: S(a.mats ? a.mats.size : 1), inns: S(a.inns || 1) };
    if (st.t === 'bat' || st.t === 'inn') {
      const hs = st.t === 'inn' ? `${a.runs}${a.out ? '' : '*'}` : `${a.hs}${a.hsOut ? '' : '*'}`;
      Object.assign(o, { runs: S(a.runs), balls: S(a.balls), sr: a.balls ? (a.runs * 100 / a.balls).toFixed(2) : '0.00', avg: a.outs ? (a.runs / a.outs).toFixed(2) : (st.t === 'inn' ? '' : '-'),
        no: S(a.inns !== undefined && a.outs !== undefined ? a.inns - a.outs : (a.out ? 0 : 1)), h_s: hs, HS: hs, r_4s: S(a.fours), r4s: S(a.fours), r_6s: S(a.sixes), r6s: S(a.sixes),
        r_50s: S(a.fifties || 0), r50s: S(a.fifties || 0), r_90s: '0', r90s: '0', r_100s: S(a.hundreds || 0), r100s: S(a.hundreds || 0) });
      if (st.t === 'inn') Object.assign(o, { vs: a.vs.sN, date: iso(a.date), matchKey: a.m.key });
      return o;
    }
    const w = st.t === 'spell' ? { wk: a.wickets, runs: a.runs, balls: a.balls, best: { w: a.wickets, r: a.runs } } : { wk: a.wickets, runs: a.runs, balls: a.balls, best: a.best };
    Object.assign(o, { wkts: S(w.wk), runs: S(w.runs), balls: S(w.balls), overs: E.oversFull(w.balls), ovs: E.oversFull(w.balls), maidens: S(a.maidens || 0),
      avg: w.wk ? (w.runs / w.wk).toFixed(2) : '-', econ: E.rate(w.runs, w.balls), eco: E.rate(w.runs, w.balls), sr: w.wk ? (w.balls / w.wk).toFixed(1) : '-',
      bbi: w.best ? `${w.best.w}/${w.best.r}` : '-', b_4_fers: S(a.fours4 || 0), b_5_fers: S(a.fives || 0), r_4_fers: S(a.fours4 || 0), r_5_fers: S(a.fives || 0) });
    if (st.t === 'spell') Object.assign(o, { vs: a.vs.sN, date: iso(a.date), matchKey: a.m.key });
    return o;
  });
}
R['GET /api/v2/series/stats'] = ({ db, q }) => {
  const s = db.series.get(S(q.key));
  const ms = s ? db.matchList().filter((m) => m.def.s === s.k) : [];
  return { statusCode: '1', responseData: { stats: { seriesKey: S(q.key), matchKey: '', result: records(db, ms, q.statType, q.playerType) }, message: s ? 'Series stats fetched' : 'Series not found' }, time: new Date().toISOString() };
};
R['GET /api/v1/teamStats/stats'] = ({ db, q }) => {
  const t = findTeam(db, q.key) || db.teams.get(S(q.key));
  let ms = t ? db.matchList().filter((m) => m.teamA.k === t.k || m.teamB.k === t.k) : [];
  if (q.format && S(q.format).toLowerCase() !== 'all') ms = ms.filter((m) => m.format === normFormat(q.format));
  const opp = S(q.opponent); if (opp && opp.toLowerCase() !== 'all') { const o = findTeam(db, opp); ms = ms.filter((m) => o && (m.teamA.k === o.k || m.teamB.k === o.k)); }
  const yr = S(q.years); if (yr && yr.toLowerCase() !== 'all') ms = ms.filter((m) => S(new Date(m.def.startTs * 1000).getUTCFullYear()) === yr);
  const rows = records(db, ms, q.statType, q.playerType).filter((r) => !t || r.team === t.sN);
  return { statusCode: '1', responseData: { stats: { seriesKey: t ? t.k : '', matchKey: '', result: rows }, message: t ? 'Team stats fetched' : 'Team not found' }, time: new Date().toISOString() };
};

// ---- rankings, teams, players
R['GET /api/v1/ranking/rank'] = ({ db, q }) => {
  const f = ({ TEST: 'test', T20: 't20', ODI: 'odi' })[S(q.category).toUpperCase()] || 't20';
  const g = S(q.gender).toUpperCase() === 'F' ? 'female' : 'male';
  const players = [...db.players.values()].filter((p) => p.g === g && p.c[f]);
  const rate = (p, kind) => { const c = p.c[f]; const bat = c[3] / Math.max(1, c[1] - c[2]) * (f === 't20' ? c[3] * 100 / Math.max(1, c[5]) / 100 : 1); const bowl = c[15] ? c[15] / Math.max(1, c[0]) * 60 : 0; return kind === 'bat' ? bat * 18 : kind === 'bowl' ? bowl * 9 : Math.sqrt(bat * 18 * bowl * 9); };
  const list = (kind) => players.map((p) => ({ p, r: Math.round(rate(p, kind)) })).filter((x) => x.r > 0).sort((x, y) => y.r - x.r).slice(0, 10)
    .map((x, i) => ({ i2: x.p.k, position: S(i + 1), c2: db.teams.get(x.p.t).n, playerName: x.p.n, n: x.p.fn, i3: img('players', x.p.k), rating: S(x.r) }));
  const teams = [...db.teams.values()].filter((t) => t.cat === 'international' && t.g === g && (f !== 'test' || t.test)).sort((x, y) => y.rating - x.rating)
    .map((t, i) => ({ i2: t.k, position: S(i + 1), c2: t.sN, playerName: t.n, n: t.n, i3: teamLogo(t), rating: S(t.rating), points: S(t.rating * 31) }));
  const r3 = { batsmanRank: [], bowlerRank: [], all_rounder_Rank: [], teamRank: [] };
  const want = S(q.filter);
  if (!want || want === 'batsmanRank') r3.batsmanRank = list('bat');
  if (!want || want === 'bowlerRank') r3.bowlerRank = list('bowl');
  if (!want || want === 'all_rounder_Rank') r3.all_rounder_Rank = list('ar');
  if (!want || want === 'teamRank') r3.teamRank = teams;
  return env({ ms: 'Rankings fetched', r3 });
};
R['GET /api/v1/team/teamlist'] = ({ db, q }) => {
  const cat = S(q.category).toLowerCase();
  const teams = [...db.teams.values()];
  const t = (x) => ({ i2: x.k, n: x.n, c2: x.cat, l1: teamLogo(x), k: x.k, sN: x.sN });
  const pick = cat === 'domestic' || cat === 'league' ? teams.filter((x) => x.cat === 'domestic') : cat === 'women' ? teams.filter((x) => x.g === 'female') : teams.filter((x) => x.cat === 'international' && x.g === 'male');
  return env({ ms: 'Teams fetched', t11: page(pick, q, 20).items.map(t), associateTeams: teams.filter((x) => x.cat === 'associate').map(t), testTeam: teams.filter((x) => x.test).map(t) });
};
R['GET /api/v2/match/teams/squad'] = ({ db, q }) => {
  const t = findTeam(db, q.teamName);
  const result = t ? t.players.map((k) => { const p = db.players.get(k); return { _id: p.k, playerId: p.k, name: p.n, seasonal_role: p.role, playerImage: img('players', p.k), batting_style: [p.bat], bowling_style: p.bowl ? [p.bowl] : [] }; }) : [];
  return { statusCode: '1', responseData: { result, message: t ? 'Squad fetched' : 'Team not found' }, requestParams: {}, time: new Date().toISOString() };
};
R['GET /api/v1/player/list'] = ({ db, q }) => {
  const g = S(q.gender).toLowerCase();
  const list = [...db.players.values()].filter((p) => !g || g === 'all' || p.g === (g === 'f' || g === 'female' ? 'female' : 'male'));
  const pg = page(list, q, 20);
  return env({ ms: 'Players fetched', r3: { player: pg.items.map((p) => ({ i2: p.k, k: p.k, n: p.n, f4: p.fn, gender: p.g, iA: '1', pI: img('players', p.k), sr1: p.role })), totalCount: S(list.length) } });
};
const CAREER_BAT = ['M', 'Inn', 'NO', 'Runs', 'HS', 'BF', 'R_100', 'R_50', 'R_4s', 'R_6s', 'ct', 'st'];
function careerBat(c, f) {
  if (!c) return null;
  const o = { cl: f }; CAREER_BAT.forEach((k, i) => { o[k] = S(c[i]); });
  o.Avg = (c[3] / Math.max(1, c[1] - c[2])).toFixed(2); o.SR = (c[3] * 100 / Math.max(1, c[5])).toFixed(2); o.R_200 = '0'; o.R_0 = S(Math.floor(c[1] / 12));
  return o;
}
function careerBowl(c, f) {
  if (!c || c.length < 18) return c ? { cl: f, M: S(c[0]), Inn: '0', B: '0', Runs: '0', Wkts: '0', BBI: '-', BBM: '-', Econ: '-', Avg: '-', SR: '-', O_5W: '0', O_10W: '0' } : null;
  return { cl: f, M: S(c[0]), Inn: S(c[12]), B: S(c[13]), Runs: S(c[14]), Wkts: S(c[15]), BBI: c[16], BBM: c[16], Econ: (c[14] * 6 / Math.max(1, c[13])).toFixed(2),
    Avg: c[15] ? (c[14] / c[15]).toFixed(2) : '-', SR: c[15] ? (c[13] / c[15]).toFixed(1) : '-', O_5W: S(c[17]), O_10W: '0' };
}
function playerDoc(db, p) {
  const fmts = { t8: 'test', odi: 'odi', t7: 't20' };
  const bat = {}; const bowl = {};
  Object.entries(fmts).forEach(([k, f]) => { bat[k] = careerBat(p.c[f], f); bowl[k] = careerBowl(p.c[f], f); });
  const team = db.teams.get(p.t);
  const form = []; db.matchList().filter((m) => m.def.status !== 'notstarted').sort(byStartDesc).forEach((m) => m.innings.forEach((i) => {
    const b = i.batting.find((x) => x.key === p.k); if (!b) return;
    form.push({ b3: S(b.balls), f: m.format, r: `${b.runs}${b.dismissed ? '' : '*'}`, series: db.series.get(m.def.s).n, t1: S(m.def.startTs), oppositeTeamShortName: (i.side === 'a' ? m.teamB : m.teamA).sN });
  }));
  return {
    i2: p.k, k: p.k, n: p.n, f4: p.fn, country: team.n, gender: p.g, pI: img('players', p.k), u2: iso(db.startTs), cII: 1000 + db.playerIndex(p.k), iA: 1,
    player_bio: `${p.fn} is ${/^[AEIOU]/.test(p.role) ? 'an' : 'a'} ${p.role.toLowerCase()} who plays for ${team.n}. ${p.bat}${p.bowl ? ', ' + p.bowl : ''}.`,
    batting_career: bat, bowling_career: bowl,
    carrierInfo: { testDebut: p.c.test ? `v ${team.k === 'ind' ? 'AUS' : 'IND'}, 2016` : '', lastTest: p.c.test ? 'v SA, 2025' : '', odiDebut: 'v ENG, 2015', lastOdi: 'v SA, 2025', t20Debut: 'v AUS, 2014', lastT20: 'v ENG, 2025', iplDebut: '', lastIpl: '', leagueDebut: '2018', lastLeague: '2025' },
    personal_info: { born: p.born, dateOfDeath: '', birth_place: p.bp, height: p.h, role: p.role, bs: p.bat, batting_styles: p.bat, bs1: p.bowl, bowling_styles: p.bowl, t2: team.n },
    icc_rankings: { t8: { b2: '', b6: '' }, odi: { b2: '', b6: '' }, t7: { b2: '', b6: '' } },
    ranks: [{ position: S(1 + db.playerIndex(p.k) % 20), c2: 'T20', player_type: p.role === 'Bowler' ? 'bowler' : 'batsman' }],
    f5: form.slice(0, 5),
  };
}
R['GET /api/v1/player/detail'] = ({ db, q }) => {
  const n = S(q.name).toLowerCase();
  const p = db.players.get(S(q.name)) || [...db.players.values()].find((x) => x.n.toLowerCase() === n || x.fn.toLowerCase() === n) || [...db.players.values()].find((x) => has(x.fn, n) && n);
  return env({ ms: p ? 'Player fetched' : 'Player not found', player: p ? playerDoc(db, p) : null });
};

// ---- search
// search by text (names, short names, keys) or by a date (dd-mm-yyyy, as the app's date picker sends it): the matches of that day,
// the series running then, and the teams, players and venues of that day's matches
R['GET /api/v1/match/globalSearch'] = ({ db, q }) => {
  const term = S(q.search).trim(); const type = S(q.searchType).toLowerCase();
  const dmy = /^(\d\d)-(\d\d)-(\d{4})$/.exec(term); const day = dmy ? parseDate(`${dmy[3]}-${dmy[2]}-${dmy[1]}`) : null;
  const want = (t) => !type || type === 'all' || type.startsWith(t);
  const onDay = day ? db.matchList().filter((m) => m.def.startTs >= day && m.def.startTs < day + 86400) : [];
  const inDay = (f) => onDay.some(f);
  const r = { matchData: [], venueData: [], seriesData: [], teamData: [], playerData: [] };
  if (want('match')) {
    const ms = day ? onDay : db.matchList().filter((m) => !term || has(`${m.teamA.n} ${m.teamB.n} ${m.teamA.sN} ${m.teamB.sN} ${m.def.rn} ${db.series.get(m.def.s).n} ${m.key}`, term));
    r.matchData = page(ms.sort(byStartDesc), q).items.map(card);
  }
  if (want('venue')) {
    r.venueData = page([...db.venues.values()].filter((v) => (day ? inDay((m) => m.def.v === v.k) : !term || has(`${v.n} ${v.city} ${v.country} ${v.k}`, term))), q).items.map((v) => venueDoc(v));
  }
  if (want('series')) {
    r.seriesData = page([...db.series.values()].filter((s) => (day ? db.relTs(s.start) < day + 86400 && db.relTs(s.end) >= day : !term || has(`${s.n} ${s.sn} ${s.k}`, term))), q).items.map((s) => ({ i2: s.k, k: s.k, n: s.n, sn: s.sn, card_name: s.sn }));
  }
  const teamHit = (t) => (day ? inDay((m) => m.teamA.k === t.k || m.teamB.k === t.k) : !term || has(`${t.n} ${t.sN} ${t.k}`, term));
  if (want('team')) {
    r.teamData = page([...db.teams.values()].filter(teamHit), q).items.map((t) => ({ i2: t.k, k: t.k, n: t.n, lN: t.n, c2: t.cat, l1: teamLogo(t), board_team_key: t.k,
      players: t.players.map((k) => db.players.get(k).n), players_url: `/api/v2/match/teams/squad?teamName=${encodeURIComponent(t.n)}`, stats_url: `/api/v1/teamStats/stats?key=${t.k}`, u2: iso(db.startTs) }));
  }
  if (want('player')) {
    const playing = day ? new Set(onDay.flatMap((m) => [...m.teamA.players, ...m.teamB.players])) : null;
    r.playerData = page([...db.players.values()].filter((p) => (day ? playing.has(p.k) : !term || has(`${p.fn} ${p.n} ${p.k}`, term))), q).items.map((p) => {
      const d = playerDoc(db, p); return { ...d, v1: '0', cII: S(d.cII), iA: '1', icc_rankings: { t8: { b2: '', b6: '' }, odi: { b2: '', b6: '' }, t7: { b2: '', b6: '' } } };
    });
  }
  return env({ ms: 'Search results', r3: r });
};
function venueDoc(v) {
  const st = (f, o) => (o ? { type: f, total_matches: o.M, matches_won_batting_first: o.bfw, matches_won_bowling_first: o.bsw, average_1st_Inns_scores: o.avg1, average_2nd_Inns_scores: o.avg2,
    average_3rd_Inns_scores: o.avg3 || '', average_4th_Inns_scores: o.avg4 || '', highest_total_recorded: o.high, lowest_total_recorded: o.low, highest_score_chased: o.chased || '', lowest_score_defended: o.defended || '' } : null);
  return { i2: v.k, t3: v.n, v1: '0', championship: v.championship, cA: '2024-01-01T00:00:00.000Z', uA: '2025-01-01T00:00:00.000Z', i3: v.img,
    fact: { o6: v.opened, c6: v.capacity, dimensions: v.dimensions, known_as: v.knownAs, ends: v.ends, l2: `${v.city}, ${v.country}`, time_zone: v.timeZone, home_to: v.homeTo, other_sports_it_is_home_to: v.otherSports, floodlights: v.floodlights, curator: v.curator },
    t20Data: st('t20', v.stats.t20), odiData: st('odi', v.stats.odi), testData: st('test', v.stats.test) };
}

module.exports = { R, card, pRef, batObj, bowlObj, env, page, sd, gmtStr, newsDate, iso, img, teamLogo, oddsOf, nowObj, msgObj,
  weatherObj, current, target, reqObj, winnerKey, scoreOf, S, has, bool, parseDate, findTeam, defaultWeather };
