'use strict';
// match.js - part of the stand-in for the app's backend (see server.js). It replaces the per-match
// routes of the app's REST API (details, scorecards, commentary pages, highlights, odds history,
// session lines, partnerships, charts, weather, pinned card) and builds the Socket.IO payloads
// that describe a match's current state. All of it is read from the engine's computed match, so a
// ball added through the admin route shows up everywhere at once.

const E = require('./engine');
const V = require('./views');

const { S, env, pRef, batObj, bowlObj, page, sd, iso, img, teamLogo } = V;

function matchOf(db, ...keys) {
  for (const k of keys) if (k && db.match(S(k))) return db.match(S(k));
  return null;
}
// "a_1", or team "a" + inning "1", or inning number "2" meaning the 2nd innings of the match
function inningsOf(m, inning, team) {
  if (!m) return null;
  const i = S(inning); const t = S(team);
  if (/^[ab]_\d$/.test(i)) return m.innings.find((x) => x.key === i) || null;
  if ((t === 'a' || t === 'b') && /^\d$/.test(i)) return m.innings.find((x) => x.key === `${t}_${i}`) || null;
  if (/^\d$/.test(i)) return m.innings[Number(i) - 1] || null;
  return m.innings[m.innings.length - 1] || null;
}
function findPlayer(db, name) {
  const n = S(name).toLowerCase();
  return [...db.players.values()].find((p) => p.k === name || p.n.toLowerCase() === n || p.fn.toLowerCase() === n) || null;
}
const notFound = (what) => ({ httpStatus: 404, ...env({ ms: `${what} not found`, r3: null }), scc: 0 });

// ---- per-delivery shapes
function metadata(d, inn) {
  const idx = inn.deliveries.indexOf(d) + 1;
  return { mD2: S(idx), mB: S(d.legalBalls), iD1: S(idx), iB: S(d.legalBalls), oD: S(d.ballNo), oB1: S(d.ballNo), bI: `${inn.key}_${idx}`, dI: `${inn.key}_${idx}` };
}
function ballDoc(db, m, inn, d) {
  const bowlingTeam = inn.side === 'a' ? m.teamB : m.teamA; const idx = inn.deliveries.indexOf(d) + 1;
  const t = V.target(m); const rrr = t && inn === m.innings[1] ? E.rate(t - d.score, E.FORMAT_OVERS[m.format] * 6 - d.legalBalls) : '';
  return {
    i2: `${inn.key}_${idx}`, v1: '0', r2: S(d.ballNo), ball: S(d.ballNo), bc: S(d.legalBalls), bi: `${inn.key}_${idx}`, bL: S(E.FORMAT_OVERS[m.format] * 6 - d.legalBalls),
    b24: d.overStr, bt1: d.type, bt: inn.side, Bfn: inn.team.n, bfn: bowlingTeam.n, bs: [db.players.get(d.striker).bat], bs1: [(db.players.get(d.bowler) || {}).bowl || ''],
    b4: d.type === 'bye' ? S(d.extras) : '0', l5: d.type === 'legbye' ? S(d.extras) : '0', n3: d.type === 'noball' ? '1' : '0', w3: d.type === 'wide' ? S(d.extras) : '0',
    e1: S(d.extras), c8: d.comment, cSA: [d.comment], cA: iso(d.ts), uA: iso(d.ts), u2: iso(d.ts), c9: E.rate(d.score, d.legalBalls), r4: rrr, rs1: rrr ? `RRR ${rrr}` : '',
    fielder: d.fielder ? [m.name(d.fielder)] : [], i5: S(inn.number), m: m.key, mR1: S(d.score), mS: `${d.score}/${d.wickets} (${E.oversStr(d.legalBalls)})`, mW: S(d.wickets),
    n2: m.name(d.nonStriker), s7: m.name(d.striker), oT: d.kind || '', dismissalType: d.kind || '', o2: S(d.overNo + 1), os1: d.overStr, pBC: '', plb: '',
    r: S(d.type === 'normal' || d.type === 'noball' ? d.bat : d.extras), rL: '', s2: 'done', iF: d.bat === 4, iS: d.bat === 6,
    w5: d.wicket ? '1' : '0', wN: d.outPlayer ? m.name(d.outPlayer) : '', wt: d.kind || '', wagon_position: '', direction_update: false,
    b7: { r: S(d.batterRuns), bc: S(d.batterBalls), k: d.striker, key: d.striker, d9: '0', s9: '0', f7: '0', l5: '0', b4: '0' },
    b5: { key: d.bowler, k: d.bowler, runs: S(d.runs), r: S(d.runs), ball_count: S(d.ballNo), bc: S(d.ballNo), wicket: d.wicket ? '1' : '0', w5: d.wicket ? '1' : '0', extras: S(d.extras), e1: S(d.extras) },
    t11: { bc: S(d.legalBalls), e1: S(inn.extrasTotal), r: S(d.score), w5: S(d.wickets) },
    team: { ball_count: S(d.legalBalls), extras: S(inn.extrasTotal), runs: S(d.score), wicket: S(d.wickets) },
    wagonWheel: { batsman: { direction: '' }, bowler: { direction: '', lhbORrhb: /Left/.test(db.players.get(d.striker).bat) ? 'lhb' : 'rhb' } },
    m3: metadata(d, inn), metadata: metadata(d, inn),
  };
}
// odds row after one delivery (long names: the app's OddGraph / BallByballsOdd classes read these)
function oddsRow(m, inn, d) {
  const t = V.target(m); const second = inn === m.innings[1] && m.format !== 'test';
  const ses = E.sessions(m, inn, d.ts).find((x) => !x.settled) || {};
  return {
    _id: `${inn.key}_${inn.deliveries.indexOf(d) + 1}_odds`, ballIndex: S(inn.deliveries.indexOf(d) + 1), overStr: d.overStr, over_str: d.overStr,
    battingTeam: inn.side, batting_team: inn.side, battingTeamFullName: inn.team.n, batsman: m.name(d.striker),
    favTeam: d.odds.fav.name, favTeamShortName: d.odds.fav.short, back: d.odds.fav.back, lay: d.odds.fav.lay,
    inningBack: ses.back || '', inningLay: ses.lay || '', sessionBack: ses.back || '', sessionLay: ses.lay || '', sessionOver: ses.over || '',
    matchScore: `${d.score}/${d.wickets} (${E.oversStr(d.legalBalls)})`, crr: E.rate(d.score, d.legalBalls),
    rrr: second && t ? E.rate(t - d.score, E.FORMAT_OVERS[m.format] * 6 - d.legalBalls) : '', rrrString: second && t ? `Need ${t - d.score} from ${E.FORMAT_OVERS[m.format] * 6 - d.legalBalls}` : '',
    time: S(d.ts * 1000), wicketName: d.outPlayer ? m.name(d.outPlayer) : '', outcome: E.ballLabel(d), runs: S(d.runs), wicket: d.wicket ? '1' : '0', ball_type: d.type,
    breakX: '', break: '',
  };
}

// ---- scorecard innings
function inningsCard(db, m, inn) {
  const bats = inn.batting.map((b) => ({ ...pRef(db, b.key), b2: batObj(b, inn) }));
  const bowls = inn.bowling.map((w) => ({ ...pRef(db, w.key), b6: bowlObj(w) }));
  return {
    k: inn.key, tN: inn.team.n, n: inn.team.n, r: S(inn.runs), w1: S(inn.wickets), o1: inn.overs, b3: S(inn.legal), rr: E.rate(inn.runs, inn.legal),
    rs: `${inn.runs}/${inn.wickets} (${inn.overs})`, e1: S(inn.extrasTotal), b4: S(inn.extras.bye), l5: S(inn.extras.legbye), n3: S(inn.extras.noball), w3: S(inn.extras.wide), p4: '0',
    f3: S(inn.batting.reduce((x, b) => x + b.fours, 0)), s8: S(inn.batting.reduce((x, b) => x + b.sixes, 0)), d8: S(inn.deliveries.filter((d) => d.legal && d.runs === 0).length),
    d1: inn.closed && inn.wickets < 10, f1: false, bbc: S(inn.deliveries.length), lb: inn.deliveries.length ? inn.deliveries[inn.deliveries.length - 1].overStr : '',
    bo: inn.batting.map((b) => b.key), bo1: inn.bowlingOrder, wo: inn.fow.map((f) => f.player),
    fow: inn.fow.map((f) => `${f.runs}-${f.wicket} (${m.name(f.player)}, ${f.overs} ov)`),
    p3: inn.partnerships.map((p) => partnership(m, inn, p)),
    pbo: bats, b01: bowls, ytb: inn.yetToBat.map((k) => ({ ...pRef(db, k), catch: '0', runOutNotDirect: '0' })),
    f4: inn.team.n, pI1: inn.team.k, sr1: [],
  };
}
function partnership(m, inn, p) {
  const o = { match: m.key, team: inn.side, innings: S(inn.number), player_a_Id: p.a, player_b_Id: p.b, player_a: m.name(p.a), player_b: m.name(p.b),
    first_ball: p.start, last_ball: p.end, start_over: p.start, end_over: p.end, runs: p.runs, balls: p.balls, four: p.four, six: p.six,
    run_rate: E.rate(p.runs, p.balls), player_a_runs: p.aRuns, player_a_balls: p.aBalls, player_a_four: p.aFour, player_a_six: p.aSix,
    player_b_runs: p.bRuns, player_b_balls: p.bBalls, player_b_four: p.bFour, player_b_six: p.bSix, overs_balls: E.oversFull(p.balls), dismissed: !!p.dismissed };
  return o;
}

// ---- the full match document (DetailedMatchDataDto.rd.r3)
function details(db, m) {
  const c = V.card(m); const inn = V.current(m) || m.innings[m.innings.length - 1];
  const live = m.def.live || {};
  const now = V.nowObj(m);
  const ses = E.sessions(m, V.current(m));
  if (inn) {
    const st = inn.batting.find((b) => b.key === inn.striker); const ns = inn.batting.find((b) => b.key === inn.nonStriker);
    const bw = inn.bowling.find((w) => w.key === inn.lastBowler);
    const prevOver = inn.overList[inn.overList.length - 2];
    const lastPart = inn.partnerships[inn.partnerships.length - 1];
    const lastFow = inn.fow[inn.fow.length - 1];
    const lastOut = lastFow && inn.batting.find((b) => b.key === lastFow.player);
    Object.assign(now, {
      s7: st ? { ...pRef(db, st.key), b2: batObj(st, inn) } : null,
      // detailed_match_data.Nonstriker has long names and no @Serializable; the short ones ride along
      n2: ns ? { ...pRef(db, ns.key), b2: batObj(ns, inn), _id: ns.key, playerId: ns.key, name: m.name(ns.key), fullname: db.players.get(ns.key).fn, playerImage: img('players', ns.key),
        seasonal_role: db.players.get(ns.key).role, batting_style: [db.players.get(ns.key).bat], bowling_style: [db.players.get(ns.key).bowl], batting: batObj(ns, inn) } : null,
      b5: bw ? { ...pRef(db, bw.key), b6: bowlObj(bw) } : null,
      lB: prevOver ? { ...pRef(db, prevOver.bowler), b6: bowlObj(inn.bowling.find((w) => w.key === prevOver.bowler)) } : null,
      fow: inn.fow.map((f) => `${f.runs}-${f.wicket} (${m.name(f.player)}, ${f.overs} ov)`),
      p3: inn.partnerships.map((p) => partnership(m, inn, p)),
      currentPartnership: lastPart && !lastPart.dismissed ? `${lastPart.runs}(${lastPart.balls})` : '', cPR: lastPart ? S(lastPart.runs) : '0', cPB: lastPart ? S(lastPart.balls) : '0',
      lWO: lastOut ? { b3: S(lastOut.balls), r: S(lastOut.runs), f4: db.players.get(lastOut.key).fn, pI1: lastOut.key } : null,
      lW: lastOut ? `${m.name(lastOut.key)} ${lastOut.runs}(${lastOut.balls})` : '', max: '',
      r1: ses.filter((x) => !x.settled).slice(0, 1).map((x) => ({ b1: x.rate.back, r2: x.rate.runs })),
    });
  }
  if (live.detail && live.detail.n1) Object.assign(now, live.detail.n1);
  const oddsHist = m.oddsHistory[m.oddsHistory.length - 1];
  const last = inn ? inn.deliveries[inn.deliveries.length - 1] : null;
  const lc = live.commentary || (last ? { pT: E.ballLabel(last), sT: last.comment, tertiaryText: `${inn.team.sN} ${last.score}/${last.wickets} (${E.oversStr(last.legalBalls)})`, isDone: m.def.status === 'completed' ? 'true' : 'false' } : { pT: '', sT: c.m2.r3, tertiaryText: '', isDone: 'false' });
  const innSummary = {};
  m.innings.forEach((i) => { innSummary[i.key] = { r: S(i.runs), w1: S(i.wickets), o1: i.overs, rr: E.rate(i.runs, i.legal), runs: S(i.runs), wickets: S(i.wickets), overs: i.overs, run_rate: E.rate(i.runs, i.legal) }; });
  const doc = {
    ...c, c2: db.series.get(m.def.s).cat, b8: '', ref: '', n1: now, i5: innSummary,
    last24Balls: (live.detail && live.detail.last24Balls) || last24(m), session_highlight: [],
    lC: { ...lc, k: m.key, commentary: last ? last.comment : '', commentryParams: { b4: 'bye', l5: 'leg bye', n3: 'no ball', w3: 'wide', w5: 'wicket', normal: 'run', overthrow: 'overthrow', shortRun: 'short run', noBallDefault: 'no ball', wideDefault: 'wide', fielderName: last && last.fielder ? m.name(last.fielder) : '', oT: last && last.kind ? last.kind : '', wicketType: last && last.kind ? last.kind : '', scorecardCom: '', speechWicket: last && last.wicket ? 'wicket' : '' } },
    dMR: { mD: { d: [V.oddsOf(m).tA, V.oddsOf(m).tB].map((x) => ({ n: x.n, b: x.b, l: x.l })), fTO: { n: V.oddsOf(m).fTO.n, b: V.oddsOf(m).fTO.b, l: V.oddsOf(m).fTO.l } },
      oOS: (live.sessions || ses.filter((x) => !x.settled)).map(sessionShort), currInning: inn ? S(inn.number) : '', currOver: inn ? inn.overs : '' },
    mD1: { o: V.oddsOf(m), complete: { fTO: { n: 'Complete', b: '3', l: '5', sN: 'YES' } }, tie: { fTO: { n: 'Tie', b: '4000', l: '5000', sN: 'TIE' } } },
    sd: sd(m.def.startTs), cD: sd(m.def.status === 'completed' ? m.innings[m.innings.length - 1].endTs : m.def.startTs),
    oddsTs: S(oddsHist.ts),
  };
  ['a', 'b'].forEach((s) => [1, 2].forEach((n) => { const i = m.innings.find((x) => x.key === `${s}_${n}`); const top = i ? [...i.batting].sort((x, y) => y.runs - x.runs) : [];
    doc[`max_${s}_${n}_player_a`] = top[0] ? `${m.name(top[0].key)} ${top[0].runs}(${top[0].balls})` : ''; doc[`max_${s}_${n}_player_b`] = top[1] ? `${m.name(top[1].key)} ${top[1].runs}(${top[1].balls})` : ''; }));
  ['a', 'b'].forEach((s) => { doc[`max_${s}_superover_player_a`] = ''; doc[`max_${s}_superover_player_b`] = ''; });
  if (live.detail) ['fow', 'toss', 'cBO', 'sO'].forEach((k) => { if (live.detail[k] !== undefined && k !== 'fow') doc[k] = live.detail[k]; });
  return doc;
}
const sessionShort = (x) => ({ n: x.name, mN: x.name, b: x.back, l: x.lay, o2: x.over, s6: x.start, h: x.high, l4: x.low, r1: { b1: x.rate.back, r2: x.rate.runs } });
function last24(m) {
  const inn = V.current(m) || m.innings[m.innings.length - 1]; const out = {};
  if (!inn) return out;
  inn.deliveries.slice(-24).forEach((d) => { let k = d.overStr; while (out[k] !== undefined) k += "'"; out[k] = E.ballLabel(d); });
  return out;
}

const R = {};
R['GET /api/v2/match/details'] = ({ db, q }) => { const m = matchOf(db, q.key); return m ? env({ ms: 'Match details fetched', r3: details(db, m) }) : notFound('Match'); };
R['GET /api/v2/match/details/lean'] = ({ db, q }) => {
  const m = matchOf(db, q.key); if (!m) return env({ ms: 'Match not found' });
  const c = V.current(m) || m.innings[m.innings.length - 1];
  return env({ k: m.key, f: m.format, ms: 'Match fetched', s2: (m.def.live && m.def.live.status) || m.def.status, cI: c ? S(c.number) : '', cT: c ? c.side : '', cTF: c ? c.team.n : '', cSN: c ? c.team.sN : '',
    t2: { a: { n: m.teamA.n, sN: m.teamA.sN }, b1: { n: m.teamB.n, sN: m.teamB.sN } } }, { requestParams: { id: m.key } });
};
R['GET /api/v2/match/scoreCard'] = ({ db, q }) => {
  const m = matchOf(db, q.key); if (!m) return { ...notFound('Match'), scc: '404' };
  const want = S(q.inning);
  let inns = m.innings;
  if (/^[ab]_\d$/.test(want)) inns = inns.filter((i) => i.key === want);
  return { rd: { ms: 'Scorecard fetched', r3: { i2: m.key, f: m.format, s2: m.def.status, complete_date: { i: iso(m.innings.length ? m.innings[m.innings.length - 1].endTs : m.def.startTs), t1: S(m.def.startTs) },
    ibo: inns.map((i) => ({ ...inningsCard(db, m, i), ...cardOverride(m, i.key) })) } }, scc: '1', t12: new Date().toISOString() };
};
// a player scorecard published through the admin route replaces those parts of that innings' card
function cardOverride(m, key) {
  const c = (m.def.live.cards || {})[key]; if (!c) return {};
  const o = {}; ['pbo', 'b01', 'fow', 'ytb'].forEach((k) => { if (Array.isArray(c[k])) o[k] = c[k]; });
  return o;
}
R['GET /api/v2/match/player-stats'] = ({ db, q }) => {
  const m = matchOf(db, q.matchKey, q.key); const inn = inningsOf(m, q.inning); const p = findPlayer(db, q.playerName);
  if (!m || !inn || !p) return env({ ms: 'Player stats not found', r3: null });
  const type = S(q.playerType).toLowerCase();
  if (type === 'bowler' || type === 'bowling' || type === '2') {
    const w = inn.bowling.find((x) => x.key === p.k);
    return env({ ms: 'Bowler stats fetched', r3: w ? { ...pRef(db, p.k), b6: bowlObj(w) } : null }, { requestParams: { id: m.key } });
  }
  const b = inn.batting.find((x) => x.key === p.k);
  return env({ ms: 'Batsman stats fetched', r3: b ? { ...pRef(db, p.k), b2: { ...batObj(b, inn), d5: { f2: b.fielder ? [m.name(b.fielder)] : [] } } } : null }, { requestParams: { id: m.key } });
};
R['GET /api/v1/onlyBallByBall/player4or6s'] = ({ db, q }) => {
  const m = matchOf(db, q.matchKey); const p = findPlayer(db, q.playerName);
  const sk = S(q.searchKey).toUpperCase(); const asBowler = S(q.playerType) === '2' || S(q.playerType).toLowerCase() === 'bowler';
  const rows = [];
  if (m && p) m.innings.forEach((inn) => inn.deliveries.forEach((d) => {
    if ((asBowler ? d.bowler : d.striker) !== p.k) return;
    const ok = sk === 'W' ? d.wicket : sk === '4' ? d.bat === 4 : sk === '6' ? d.bat === 6 : (d.bat === 4 || d.bat === 6);
    if (ok) rows.push(ballDoc(db, m, inn, d));
  }));
  const pg = page(rows, q, 100);
  return { rd: { d: pg.items, isNext: pg.isNext, isPrevious: pg.isPrevious, ms: p ? 'Deliveries fetched' : 'Player not found' }, scc: 1, t12: new Date().toISOString(), requestParams: { name: S(q.playerName) } };
};
// searchKey is the filter list as toSearchKey writes it (["4", "6", "W"]); empty means every highlight
R['GET /api/v2/match/highLights'] = ({ db, q }) => {
  const m = matchOf(db, q.matchKey, q.key);
  let keys = []; try { keys = JSON.parse(S(q.searchKey) || '[]'); } catch (e) { keys = S(q.searchKey).split(',').filter(Boolean); }
  keys = keys.map((k) => S(k).toUpperCase()).filter((k) => k !== 'ALL');
  const both = V.bool(q.both) || !q.currentTeam; const others = V.bool(q.others);
  const inns = m ? m.innings.filter((i) => (both ? true : i.side === S(q.currentTeam)) && (!q.currentInning || i.number === Number(q.currentInning) || both)) : [];
  const rows = [];
  inns.forEach((inn) => {
    const runsBy = new Map();
    inn.deliveries.forEach((d, i) => {
      const before = runsBy.get(d.striker) || 0; const after = before + d.bat; runsBy.set(d.striker, after);
      const fifty = before < 50 && after >= 50 && after < 100; const hundred = before < 100 && after >= 100;
      const tags = []; if (d.bat === 4) tags.push('4'); if (d.bat === 6) tags.push('6'); if (d.wicket) tags.push('W'); if (d.type === 'wide') tags.push('WIDE'); if (d.type === 'noball') tags.push('NOBALL'); if (fifty) tags.push('FIFTY'); if (hundred) tags.push('HUNDRED');
      const hit = keys.length ? tags.some((t) => keys.includes(t)) : tags.length > 0;
      const other = !tags.length;
      if (hit || (others && other)) rows.push({ i2: `${inn.key}_${i + 1}`, bt1: d.type, c8: (fifty ? `FIFTY for ${m.name(d.striker)}! ` : hundred ? `HUNDRED for ${m.name(d.striker)}! ` : '') + d.comment, os1: d.overStr, r: S(d.runs), w5: d.wicket ? '1' : '0', wN: d.outPlayer ? m.name(d.outPlayer) : '', inning: inn.key });
    });
  });
  const pg = page(rows.reverse(), { page: q.page, limit: q.limit || 50 });
  return { rd: { d: pg.items, ms: m ? 'Highlights fetched' : 'Match not found' }, scc: 1, t12: new Date().toISOString(), requestParams: { id: 1 } };
};
// every over-runs market of the innings: settled ones carry the runs at the mark and the wickets then
const sessionList = (m, inn) => E.sessions(m, inn);
R['GET /api/v2/match/sessionHighlight'] = ({ db, q }) => {
  const m = matchOf(db, q.key, q.matchKey); const inn = inningsOf(m, q.inning);
  const r3 = inn ? sessionList(m, inn).map((x) => ({ b: x.back, l: x.lay, h: x.high, l4: x.low, s6: x.start, o2: x.over, mN: x.name, passWicket: x.passWicket, r1: { b1: x.rate.back, r2: x.rate.runs }, passOdds: null })) : [];
  return env({ ms: inn ? 'Session highlights fetched' : 'Innings not found', r3 });
};
R['GET /api/v1/match/analysis'] = ({ db, q }) => {
  const m = matchOf(db, q.matchKey, q.key); if (!m) return notFound('Match');
  // inning_partnership is left out: its class (InningPartnership) is missing from the first commit
  // and nothing reads it; the partnerships are served by /api/v2/match/teamPartnership
  const sh = {};
  m.innings.filter((i) => i.number === 1).forEach((inn) => {
    sh[inn.key] = sessionList(m, inn).map((x) => ({ mN: x.name, b: x.back, l: x.lay, o2: x.over, h: x.high, l4: x.low, s6: x.start, r1: { b1: x.rate.back, r2: x.rate.runs }, passWicket: x.passWicket, passOdds: null }));
  });
  ['a_1', 'b_1', 'a_2', 'b_2'].forEach((k) => { if (!sh[k]) sh[k] = []; });
  return env({ ms: 'Analysis fetched', r3: { session_highlight: sh } }, { requestParams: { id: m.key } });
};
R['GET /api/v1/match/matchOverData'] = ({ db, q }) => {
  const m = matchOf(db, q.matchKey, q.key); if (!m) return { rd: { ma: 'Match not found', r3: null } };
  const num = Number(S(q.inning).replace(/^[ab]_/, '')) || 1;
  const team = S(q.team || q.teamName).toLowerCase();
  const sides = team === 'a' || team === 'b' ? [team] : ['a', 'b'];
  const inns = sides.map((s) => m.innings.find((i) => i.side === s && i.number === num));
  const max = Math.max(0, ...inns.filter(Boolean).map((i) => i.overList.length));
  const bothData = [];
  for (let o = 0; o < max; o++) {
    bothData.push({ i2: S(o + 1), o2: inns.filter(Boolean).map((inn) => { const ov = inn.overList[o]; if (!ov) return { i2: '', bt: inn.side, o2: '', r: '0', w5: '0' };
      return { i2: `${inn.key}_${o + 1}`, bt: inn.side, i5: S(inn.number), k: m.key, o2: S(o + 1), BFn: inn.team.n, BSn: inn.team.sN, r: S(ov.runs), w5: S(ov.wickets), u2: iso(ov.balls[ov.balls.length - 1].ts), c7: iso(ov.balls[0].ts), rr: E.rate(ov.score, ov.balls[ov.balls.length - 1].legalBalls) }; }) });
  }
  return { rd: { ma: 'Over data fetched', r3: { bothData, mK: m.key, t11: team || 'both', type: S(q.type || 'both'), inning: S(num) } } };
};
R['GET /api/v1/onlyBallByBall/fall-of-wicket'] = ({ db, q }) => {
  const m = matchOf(db, q.matchKey); const inn = inningsOf(m, q.currentInning || '1', q.currentTeam || 'a');
  let rows = inn ? inn.deliveries.filter((d) => d.wicket) : [];
  const upto = parseInt(S(q.wicketStr), 10); if (upto > 0) rows = rows.filter((d) => d.wickets <= upto);
  const pg = page(rows, q, 20);
  return { rd: { d: pg.items.map((d) => ({ bt1: d.type, b4: '0', l5: '0', n3: d.type === 'noball' ? '1' : '0', w3: d.type === 'wide' ? '1' : '0', c8: `${d.score}-${d.wickets} ${d.comment}`, os1: d.overStr, r: S(d.runs), w5: '1' })),
    isNext: pg.isNext, isPrevious: pg.isPrevious, ms: inn ? 'Fall of wickets fetched' : 'Innings not found' }, scc: '1', t12: new Date().toISOString(), requestParams: { id: m ? m.key : '' } };
};
R['GET /api/v1/ballbyballodds/getBallByBallOddsWithBreak'] = ({ db, q }) => {
  const m = matchOf(db, q.matchKey); if (!m) return env({ ms: 'Match not found', oddGraphList: [] });
  const both = V.bool(q.both) || !q.teamName;
  const inNo = Number(S(q.innings || q.inning).replace(/^[ab]_/, '')) || null;
  const side = ['a', 'b'].includes(S(q.teamName)) ? S(q.teamName) : (V.findTeam(db, q.teamName) ? (V.findTeam(db, q.teamName).k === m.teamA.k ? 'a' : 'b') : null);
  const inns = m.innings.filter((i) => (both || !side || i.side === side) && (!inNo || i.number === inNo));
  const list = []; const breaks = [];
  inns.forEach((inn, n) => { inn.deliveries.forEach((d) => list.push(oddsRow(m, inn, d)));
    if (n < inns.length - 1 && inn.deliveries.length) breaks.push({ b8: 'Innings Break', s6: S(inn.endTs * 1000), end: S((inn.endTs + 1200) * 1000) }); });
  const ts = (s, n) => { const sc = V.scoreOf(m, s, n); return sc ? `${sc.r}/${sc.w1} (${sc.o1})` : null; };
  const t = V.target(m);
  return env({ ms: 'Odds fetched', oddGraphList: list, breakData: V.bool(q.breaks) || !q.breaks ? breaks : [],
    teamsData: { t2: { a: { n: m.teamA.n, sN: m.teamA.sN, l1: teamLogo(m.teamA), w: '' }, b1: { n: m.teamB.n, sN: m.teamB.sN, l1: teamLogo(m.teamB), w: '' } } },
    inningsData: { a_1: ts('a', 1), a_2: ts('a', 2), b_1: ts('b', 1), b_2: ts('b', 2), t: t ? S(t) : null } }, { requestParams: { name: m.key } });
};
R['GET /api/v2/match/probability'] = ({ db, q }) => {
  const m = matchOf(db, q.matchKey, q.key); if (!m) return notFound('Match');
  let t = V.parseDate(q.timestamp) || db.now();
  const row = [...m.oddsHistory].reverse().find((h) => h.ts <= t) || m.oddsHistory[0];
  const inn = m.innings.find((i) => i.key === row.inning) || null;
  const f = (x) => ({ n: x.name, b: x.back, l: x.lay, sN: x.short });
  return env({ ms: `Odds at ${new Date(row.ts * 1000).toISOString()} (over ${row.over})`, r3: { odds_data: { fTO: f(row.fav), tA: f(row.a), tB: f(row.b), Draw: { id: '' } },
    session_data: inn ? E.sessions(m, inn, row.ts).filter((x) => !x.settled).map((x) => ({ mN: x.name, b: x.back, l: x.lay, h: x.high, l4: x.low, o2: x.over, s6: x.start, r1: { b1: x.rate.back, r2: x.rate.runs } })) : [] } }, { requestParams: { id: m.key } });
};
// over-by-over commentary pages, newest over first
function overPages(db, m, team, q, withOdds) {
  const inns = m.innings.filter((i) => !team || team === 'both' || i.side === team || i.key === team);
  const overs = [];
  inns.forEach((inn) => inn.overList.forEach((ov) => overs.push({ inn, ov })));
  overs.reverse();
  // over summaries published through the admin route, for overs the ball data doesn't hold
  const have = new Set(overs.map(({ inn, ov }) => `${inn.side}|${inn.number}|${ov.over}`));
  const extra = (m.def.live.overs || []).filter((o) => !have.has(`${o.bt}|${o.i5}|${o.o2}`) && (!team || team === 'both' || o.bt === team))
    .map((o) => ({ doc: { ...o, matchId: m.key, bB: o.ballByBalls || [], bBO: withOdds ? (o.ballByBallsOdds || []) : [] } }));
  const all = [...extra.reverse(), ...overs];
  const pg = page(all, q, 10);
  return { d: pg.items.map((x) => x.doc || overDoc(db, m, x.inn, x.ov, withOdds)), total: S(all.length), isNext: pg.isNext };
}
function overDoc(db, m, inn, ov, withOdds) {
  const last = ov.balls[ov.balls.length - 1]; const t = V.target(m); const left = E.FORMAT_OVERS[m.format] * 6 - last.legalBalls;
  const batters = [...new Set(ov.balls.flatMap((d) => [d.striker, d.nonStriker]))].filter((k) => !ov.balls.some((d) => d.outPlayer === k)).slice(0, 2);
  const card = (k) => { const b = inn.batting.find((x) => x.key === k); return { i2: k, k, b2: { r: S(b.runs), b3: S(b.balls), f3: S(b.fours), s8: S(b.sixes), d7: S(b.dots), sr: b.balls ? (b.runs * 100 / b.balls).toFixed(2) : '0.00' } }; };
  const w = inn.bowling.find((x) => x.key === ov.bowler);
  const second = inn === m.innings[1] && m.format !== 'test' && t;
  return {
    i2: `${inn.key}_over_${ov.over}`, v1: '0', k: `${inn.key}_${ov.over}`, matchId: m.key, i5: S(inn.number), bt: inn.side, BFn: inn.team.n, BSn: inn.team.sN,
    o2: S(ov.over), r: S(ov.runs), w5: S(ov.wickets), oB: ov.balls.filter((d) => d.outPlayer).map((d) => m.name(d.outPlayer)),
    m: { crr: E.rate(last.score, last.legalBalls), rrr: second ? E.rate(t - last.score, left) : '', rr1: second ? S(t - last.score) : '', rrb: second ? S(left) : '', r: S(last.score), s10: `${last.score}/${last.wickets}`, w5: S(last.wickets) },
    b7: batters.map(card), b5: [{ i2: ov.bowler, k: ov.bowler, b6: { o1: E.oversFull(w.balls), r: S(w.runs), w1: S(w.wickets), mo: S(w.maidens), e2: E.rate(w.runs, w.balls), e1: S(w.extras), b3: S(w.balls) } }],
    bB: ov.balls.map((d) => ballDoc(db, m, inn, d)).reverse(),
    bBO: withOdds ? ov.balls.map((d) => oddsRow(m, inn, d)).reverse() : [],
  };
}
R['GET /api/v2/match/overCommentary'] = ({ db, q }) => {
  const m = matchOf(db, q.matchKey, q.key); if (!m) return env({ ms: 'Match not found', r3: { d: [] }, total: '0' });
  const p = overPages(db, m, S(q.team), q, false);
  return env({ ms: 'Commentary fetched', r3: { d: p.d }, total: p.total });
};
R['GET /api/v2/match/probabilityCommentary'] = ({ db, q }) => {
  const m = matchOf(db, q.matchKey, q.key); if (!m) return env({ ms: 'Match not found', r3: { d: [] }, total: '0' });
  const p = overPages(db, m, S(q.team), q, true);
  return env({ ms: 'Commentary fetched', r3: { d: p.d }, total: p.total });
};
R['POST /api/v2/match/teamPartnership'] = ({ db, body }) => {
  const m = matchOf(db, body.key); const inn = inningsOf(m, body.inning);
  return { statusCode: 1, requestParams: { inning: S(body.inning), key: S(body.key) }, time: new Date().toISOString(),
    responseData: { message: inn ? 'Partnerships fetched' : 'Innings not found', result: { key: S(body.key), partnerships: inn ? inn.partnerships.map((p) => partnership(m, inn, p)) : [] } } };
};
R['GET /api/v1/match/weather'] = ({ db, q }) => {
  const m = matchOf(db, q.matchKey); const v = m ? db.venues.get(m.def.v) : [...db.venues.values()].find((x) => V.has(`${x.city} ${x.n}`, q.location));
  if (!v) return { rd: { ms: 'Location not found', d: null }, scc: '404' };
  const w = m ? ((m.def.live && m.def.live.weather) || m.def.weather || V.defaultWeather(m)) : V.defaultWeather({ key: v.k });
  const cond = (x) => ({ c1: S(x.code), t4: x.text, i1: `//cdn.weather.example/64x64/day/${x.code}.png` });
  const base = m ? m.def.startTs : db.now(); const day0 = base - (base % 86400);
  const forecast = [0, 1, 2].map((dn) => ({ date_epoch: S(day0 + dn * 86400), label: dn === 0 ? 'Match day' : `Day ${dn + 1}`, tc: S(w.temp - dn), cor: S(Math.max(0, w.rain - dn * 10)), avghumidity: S(w.humidity), c: cond(w), totalprecip_mm: w.rain > 50 ? '4.2' : '0.0', uv: '6', wind_kph: S(w.wind),
    hour: [9, 12, 15, 18, 21].map((h) => ({ time_epoch: S(day0 + dn * 86400 + h * 3600), t12: `${String(h).padStart(2, '0')}:00`, tc: S(w.temp - 3 + (h > 11 && h < 18 ? 3 : 0)), cor: S(w.rain), avghumidity: S(w.humidity), cloud: S(w.code === 1000 ? 10 : 60), c: cond(w), totalprecip_mm: '0.0', wind_kph: S(w.wind) })) }));
  return { rd: { ms: 'Weather fetched', d: { l2: `${v.city}, ${v.country}`, tc: S(w.temp), cor: S(w.rain), avghumidity: S(w.humidity), wind_kph: S(w.wind), totalprecip_mm: w.rain > 50 ? '4.2' : '0.0', lu: new Date(db.now() * 1000).toISOString().slice(0, 16).replace('T', ' '), c: cond(w), forecast } }, scc: '1', t12: new Date().toISOString() };
};
function pinCard(db, m) {
  const c = V.current(m) || m.innings[m.innings.length - 1]; const o = V.oddsOf(m); const live = (m.def.live && m.def.live.pin) || {};
  const last = c && c.deliveries[c.deliveries.length - 1];
  return {
    k: m.key, f: m.format, rn: m.def.rn, s: { k: m.def.s, n: db.series.get(m.def.s).n }, s2: (m.def.live && m.def.live.status) || m.def.status,
    a1: live.announcement1 || (last ? last.comment : V.msgObj(m).r3), Bsn: c ? c.team.sN : '', r: live.runs || (c ? S(c.runs) : '0'), w1: live.wickets || (c ? S(c.wickets) : '0'), o1: live.overs || (c ? c.overs : '0'),
    t2: { a: { sN: m.teamA.sN }, b1: { sN: m.teamB.sN } }, mD1: { n: o.fTO.n, b: o.fTO.b, l: o.fTO.l, sN: o.fTO.sN },
    lC: (m.def.live && m.def.live.commentary) || { isDone: m.def.status === 'completed' ? 'true' : 'false', pT: last ? E.ballLabel(last) : '', sT: last ? last.comment : '', tertiaryText: V.msgObj(m).r3 },
    dMR: { oOS: ((m.def.live && m.def.live.sessions) || E.sessions(m, V.current(m)).filter((x) => !x.settled)).map(sessionShort) },
  };
}
R['GET /api/v2/match/pin'] = ({ db, q }) => {
  const m = matchOf(db, q.key); if (!m) return { ...env({ ms: 'Match not found', r3: null }), er: { eC: 404, rM: 'Match not found' } };
  const r3 = pinCard(db, m); if (!V.bool(q.odds)) { delete r3.mD1; delete r3.dMR; }
  return env({ ms: 'Pinned match fetched', r3 }, { requestParams: { id: m.key } });
};
R['GET /api/v2/match/mini-match-card'] = ({ db, q }) => {
  const m = matchOf(db, q.key); if (!m) return notFound('Match');
  const c = V.card(m); const pin = pinCard(db, m); const cur = V.current(m);
  const t = (x, s) => ({ n: x.n, l1: x.l1, sN: x.sN, [`${s}1s`]: x[`${s}1s`] || null, [`${s}2s`]: x[`${s}2s`] || null });
  return env({ ms: 'Mini card fetched', r3: { k: m.key, f: m.format, s2: c.s2, a1: pin.a1, cBO: c.cBO, lC: pin.lC, sO: { cI: cur ? S(cur.number) : '', cT: cur ? cur.side : '' },
    n1: { rr: cur ? E.rate(cur.runs, cur.legal) : '', rrr: c.n1.req && c.n1.req.runs_rate ? c.n1.req.runs_rate : '' }, t2: { a: t(c.t2.a, 'a'), b1: t(c.t2.b1, 'b') } } }, { requestParams: { id: m.key } });
};
R['GET /api/v2/match/team-info'] = ({ db, q }) => {
  const m = matchOf(db, q.key); if (!m) return notFound('Match');
  const done = db.matchList().filter((x) => x.def.status === 'completed' && x !== m).sort((x, y) => y.def.startTs - x.def.startTs);
  const teamsOf = (x) => [x.teamA.k, x.teamB.k];
  const mini = (x) => { const c = V.card(x); const sc = (t, s) => ({ n: t.n, sN: t.sN, l1: t.l1, r: (t[`${s}1s`] || {}).r || '0', w1: (t[`${s}1s`] || {}).w1 || '0', o1: (t[`${s}1s`] || {}).o1 || '0' });
    return { x, a: sc(c.t2.a, 'a'), b1: sc(c.t2.b1, 'b'), m2: { r3: c.m2.r3 }, s: c.s, t1: iso(x.def.startTs), wT: c.winner_team }; };
  const record = (tk, list) => { const rows = list.filter((x) => teamsOf(x).includes(tk)).map(mini); const won = rows.filter((r) => V.winnerKey(r.x) === tk).length; const lost = rows.filter((r) => V.winnerKey(r.x) && V.winnerKey(r.x) !== tk).length;
    return { w4: S(won), l6: S(lost), n4: S(rows.length - won - lost), wP: rows.length ? (won * 100 / rows.length).toFixed(1) : '0', m1: rows.map(({ x, ...r }) => ({ ...r, cTW: V.winnerKey(x) === tk, cTL: !!V.winnerKey(x) && V.winnerKey(x) !== tk })) }; };
  const atVenue = done.filter((x) => x.def.v === m.def.v);
  const h2h = (list) => { const rows = list.filter((x) => teamsOf(x).includes(m.teamA.k) && teamsOf(x).includes(m.teamB.k)); const r = record(m.teamA.k, rows); const r2 = record(m.teamB.k, rows);
    return { a: { w4: r.w4, n: m.teamA.n, l1: teamLogo(m.teamA) }, b1: { w4: r2.w4, n: m.teamB.n, l1: teamLogo(m.teamB) }, m1: r.m1 }; };
  const split = (tk, list) => { const rows = list.filter((x) => teamsOf(x).includes(tk) && x.innings.length >= 2);
    const batFirst = rows.filter((x) => x.innings[0].team.k === tk); const bowlFirst = rows.filter((x) => x.innings[1].team.k === tk);
    const avg = (a) => (a.length ? S(Math.round(a.reduce((s, v) => s + v, 0) / a.length)) : '0');
    const firstScores = batFirst.map((x) => x.innings[0].runs); const secondScores = bowlFirst.map((x) => x.innings[1].runs);
    return { p1: S(rows.length), bFM: S(batFirst.length), bFW: S(batFirst.filter((x) => V.winnerKey(x) === tk).length), bfm: S(bowlFirst.length), bfw: S(bowlFirst.filter((x) => V.winnerKey(x) === tk).length),
      wP: rows.length ? (rows.filter((x) => V.winnerKey(x) === tk).length * 100 / rows.length).toFixed(1) : '0',
      bF: { aS: avg(firstScores), hS: S(Math.max(0, ...firstScores)), lS: S(firstScores.length ? Math.min(...firstScores) : 0), aRR: firstScores.length ? (firstScores.reduce((s, v) => s + v, 0) / firstScores.length / (E.FORMAT_OVERS[m.format] || 20)).toFixed(2) : '0' },
      bS: { aS: avg(secondScores), hS: S(Math.max(0, ...secondScores)), lS: S(secondScores.length ? Math.min(...secondScores) : 0), aRR: '0' },
      hC: S(Math.max(0, ...bowlFirst.filter((x) => V.winnerKey(x) === tk).map((x) => x.innings[1].runs))), lD: S(Math.min(999, ...batFirst.filter((x) => V.winnerKey(x) === tk).map((x) => x.innings[0].runs)) % 999) }; };
  const sameFormat = done.filter((x) => x.format === m.format);
  const cnt = (tk, f) => S(db.matchList().filter((x) => x.def.s === m.def.s && x.format === f && teamsOf(x).includes(tk)).length);
  const c = V.card(m);
  return env({ ms: 'Team info fetched', r3: { mK: m.key, f: m.format, s: c.s, t2: { a: { ...c.t2.a, PsF: squad(db, m.teamA), PxF: squad(db, m.teamA), bp: [] }, b1: { ...c.t2.b1, PsF: squad(db, m.teamB), PxF: squad(db, m.teamB), bp: [] } },
    f5: { o4: { a: record(m.teamA.k, done), b1: record(m.teamB.k, done) }, v: { a: record(m.teamA.k, atVenue), b1: record(m.teamB.k, atVenue) } },
    hTH: { o4: h2h(done), v: h2h(atVenue) },
    c5: { o4: { a: split(m.teamA.k, sameFormat), b1: split(m.teamB.k, sameFormat) }, v: { a: split(m.teamA.k, sameFormat.filter((x) => x.def.v === m.def.v)), b1: split(m.teamB.k, sameFormat.filter((x) => x.def.v === m.def.v)) } },
    cS: { a: { t7: cnt(m.teamA.k, 't20'), o5: cnt(m.teamA.k, 'oneday'), t8: cnt(m.teamA.k, 'test') }, b1: { t7: cnt(m.teamB.k, 't20'), o5: cnt(m.teamB.k, 'oneday'), t8: cnt(m.teamB.k, 'test') } } } }, { requestParams: { id: m.key } });
};
const squad = (db, t) => t.players.map((k) => { const p = pRef(db, k); return { ...p, cII: S(1000 + db.playerIndex(k)) }; });
R['GET /api/v2/match/venue-info'] = ({ db, q }) => {
  const m = matchOf(db, q.key); if (!m) return notFound('Match');
  const v = db.venues.get(m.def.v); const c = V.card(m); const st = v.stats[m.format === 'oneday' ? 'odi' : m.format] || {};
  const info = R['GET /api/v2/match/team-info']({ db, q }).rd.r3;
  const w = V.weatherObj(m);
  return env({ ms: 'Venue info fetched', r3: { i2: m.key, k: m.key, f: m.format, rn: m.def.rn, s: c.s, sd: c.sd, t2: c.t2, toss: c.toss, v: c.v, fU: 'R. Menon', sU: 'P. Whitaker', tU1: 'D. Shah', mR: 'J. Crowe',
    vD: { id: v.k, n: v.n, sN1: v.knownAs, lN: v.n, l2: `${v.city}, ${v.country}`, t10: v.city },
    w2: { l2: w.l2, c: w.c, cor: w.cor, tc: w.tc, lu: w.lu }, headTohead: info.hTH,
    vS1: { mP: st.M || '0', bFW: st.bfw || '0', bfw: st.bsw || '0', hC: st.chased || '', lD: st.defended || '', bF: { aS: st.avg1 || '', hS: st.high || '', lS: st.low || '', aRR: '' }, bS: { aS: st.avg2 || '', hS: st.chased || '', lS: st.low || '', pW: '58', sW: '42' } } } });
};
// the "Gzip test" route: one full scorecard in long keys, gzipped or not
R['GET /api/v2/match/compress'] = ({ db, q, res }) => {
  const m = db.matchList().filter((x) => x.innings.length).sort((x, y) => y.def.startTs - x.def.startTs)[0];
  const lb = (b) => ({ dismissed: b.dismissed, dots: b.dots, sixes: b.sixes, runs: b.runs, balls: b.balls, fours: b.fours, strike_rate: b.balls ? Number((b.runs * 100 / b.balls).toFixed(2)) : 0, out_str: b.out, start: '', legbye: 0, bye: 0, tillNow: S(b.runs), tillFirstBreak: b.runs });
  const lw = (w) => ({ dots: w.dots, runs: w.runs, balls: w.balls, maiden_overs: w.maidens, wickets: w.wickets, extras: w.extras, overs: E.oversFull(w.balls), economy: Number(E.rate(w.runs, w.balls)), legbye: w.legbyes, bye: w.byes, sixes: w.sixes, fours: w.fours, wide: w.wides, noball: w.noballs, currentOverRuns: w.overRuns });
  const pl = (k) => { const p = db.players.get(k); return { _id: k, playerId: k, name: p.n, fullname: p.fn, seasonal_role: p.role, playerImage: img('players', k), batting_style: [p.bat], bowling_style: [p.bowl] }; };
  const result = { _id: m.key, format: m.format, status: m.def.status, completeDate: { timestamp: m.innings[m.innings.length - 1].endTs, iso: iso(m.innings[m.innings.length - 1].endTs) },
    innings_batting_order: m.innings.map((i) => ({ key: i.key, teamName: i.team.n, runs: i.runs, wickets: i.wickets, overs: i.overs, balls: i.legal, run_str: `${i.runs}/${i.wickets} (${i.overs})`,
      bye: i.extras.bye, legbye: i.extras.legbye, noball: i.extras.noball, wide: i.extras.wide, extras: i.extrasTotal, bowling_order: i.bowlingOrder, yet_to_bat: i.yetToBat,
      fall_of_wickets: i.fow.map((f) => `${f.runs}-${f.wicket} (${m.name(f.player)}, ${f.overs} ov)`), wicket_order: i.fow.map((f) => f.player),
      player_batting_order: i.batting.map((b) => ({ ...pl(b.key), batting: lb(b) })), player_bowling_order: i.bowling.map((w) => ({ ...pl(w.key), bowling: lw(w) })),
      partnerships: i.partnerships.map((p) => partnership(m, i, p)) })) };
  res.compress = V.bool(q.compression);
  return { statusCode: 1, responseData: { message: res.compress ? 'Compressed response' : 'Plain response', result }, requestParams: {}, time: new Date().toISOString() };
};

// ---- Socket.IO payloads describing the current state (used for "ball" publishes)
function socketPayloads(db, m) {
  const c = V.card(m); const cur = V.current(m) || m.innings[m.innings.length - 1];
  const d = details(db, m); const o = V.oddsOf(m);
  const ts = (x) => (x ? { b3: x.b3 || '', k: x.k, o1: x.o1, r: x.r, w1: x.w1 } : null);
  const req = V.reqObj(m);
  const reqNow = { runs_str: req.runs_str || '', trail_by_str: req.trail_by_str || '', req_runs_str_opp: req.req_runs_str_opp || '', b3: req.b3 || '', runs_rate: req.runs_rate || '', r: req.r || '', target_runs: req.target_runs || '', target_balls: req.target_balls || '' };
  const pb = (b) => ({ ...pRef(db, b.key), b2: batObj(b, cur) }); const pw = (w) => ({ ...pRef(db, w.key), b6: bowlObj(w) });
  const last = cur && cur.deliveries[cur.deliveries.length - 1];
  const ov = cur && cur.overList[cur.overList.length - 1];
  const out = {
    // the app applies only the first score present, so only the innings in play is sent
    'match-demo-c-e': { d: { k: m.key, m2: { r3: c.m2.r3 }, ...Object.fromEntries(Object.entries({ a1s: c.t2.a.a1s, a2s: c.t2.a.a2s, b1s: c.t2.b1.b1s, b2s: c.t2.b1.b2s })
      .map(([k, x]) => [k, !cur || k === (cur.side === 'a' ? (c.t2.a.a2s ? 'a2s' : 'a1s') : (c.t2.b1.b2s ? 'b2s' : 'b1s')) ? ts(x) : null])), n1: { req: reqNow }, isANull: !c.t2.a.a1s, isBNull: !c.t2.b1.b1s, cBO: c.cBO } },
    'odds-demo-c-e': { d: { fTO: { n: o.fTO.n, b: o.fTO.b, l: o.fTO.l, k: m.key, sN: o.fTO.sN }, target: 'WIN', tA: o.tA, tB: o.tB, mK: m.key, k: m.key }, mK: m.key },
    'match-status-change-c-e': { mK: m.key, s2: m.def.status },
    'favTeam-c': { matchKey: m.key, target: 'WIN', marketData: { target: 'WIN', odds: { favouriteTeamOdds: o.fTO, teamA: o.tA, teamB: o.tB, Draw: o.Draw, target: 'WIN' } } },
    'weather-change-c-e': { d: { mK: m.key, c: V.weatherObj(m).c } },
  };
  if (cur) {
    out['detail-match-c-e'] = { d: { k: m.key, f: m.format, rn: m.def.rn, s2: m.def.status, cBO: c.cBO, isSuperOver: '0', sO: { cI: S(cur.number), cT: cur.side },
      fow: d.n1.fow || [], i5: d.i5, last24Balls: d.last24Balls, m2: { r3: c.m2.r3 }, toss: c.toss, t2: { a: { n: m.teamA.n }, b: { n: m.teamB.n } },
      n1: { cPB: d.n1.cPB || '0', cPR: d.n1.cPR || '0', lWO: d.n1.lWO || { b3: '', f4: '', pI1: '', r: '' }, lead_by_str: d.n1.lead_by_str || '', runs_str: req.runs_str || '', trail_by_str: d.n1.trail_by_str || '',
        req: { b3: reqNow.b3, req_runs_str_opp: reqNow.req_runs_str_opp, r: reqNow.r, rr: reqNow.runs_rate, rs: reqNow.runs_str, target_balls: reqNow.target_balls, target_runs: reqNow.target_runs } },
      pbo: cur.batting.filter((b) => !b.dismissed).map(pb), b01: cur.bowling.filter((w) => w.key === cur.lastBowler).map(pw) } };
    out['player-scorecard-c-e'] = { d: { k: m.key, inningsKey: cur.key, i5: S(cur.number), pbo: cur.batting.map(pb), b01: cur.bowling.map(pw), fow: d.n1.fow || [], ytb: cur.yetToBat.map((k) => ({ ...pRef(db, k), catch: '0', runOutNotDirect: '0' })) } };
    const pin = pinCard(db, m);
    out['match-pin-c-e'] = { d: { k: m.key, f: m.format, a1: pin.a1, announcement2: pin.lC.tertiaryText, b3: S(cur.legal), Bsn: cur.team.sN, o1: cur.overs, r: S(cur.runs), w1: S(cur.wickets),
      rr: E.rate(cur.runs, cur.legal), rrr: req.runs_rate || '', cBO: c.cBO, cT: cur.side, cI: S(cur.number), isSuperOver: '0', t2: pinTeams(c) } };
    if (last) out['homeCommentary-v2-c-e'] = commentaryPayload(m.key, E.ballLabel(last), last.comment, pin.lC.tertiaryText, m.def.status === 'completed', last.wicket);
    if (ov && ov.complete) {
      const doc = overDoc(db, m, cur, ov, true);
      const summary = { ...doc, i2: doc.i2, bt: cur.side, i5: S(cur.number), k: m.key, o2: doc.o2, m: doc.m, b7: doc.b7, b5: doc.b5, ballByBalls: doc.bB, ballByBallsOdds: doc.bBO, c7: iso(ov.balls[0].ts), u2: iso(last.ts) };
      out['overSummaryChange-c-e'] = summary; out['commentaryOverSummary-c-e'] = summary; out['probabilityOverSummary-c-e'] = summary;
    }
    if (m.format !== 'test') out['sessionOver-c-e'] = { mK: m.key, i: cur.number, co: cur.overs, inningSession: E.sessions(m, cur).filter((x) => !x.settled).map(sessionShort) };
  }
  return out;
}
const pinTeams = (c) => ({ a: { n: c.t2.a.n, sN: c.t2.a.sN }, b1: { n: c.t2.b1.n, sN: c.t2.b1.sN } });
// The app reads this event through MatchCommentaryData, a class missing from the first commit; its
// callers read `.data.{key, primaryText, secondaryText, tertiaryText, isDone}`, the fields of
// MatchCommentarySocketData (k, pT, sT, ...). The payload carries that object under "d", like every
// other event, and under "data" too, so either reading of the missing class decodes it.
function commentaryPayload(key, pT, sT, tertiaryText, isDone, isWicket) {
  const o = { k: key, pT, sT, tertiaryText, isDone: !!isDone, isWicket: !!isWicket };
  return { d: o, data: o };
}

module.exports = { R, details, socketPayloads, inningsCard, pinCard, commentaryPayload, sessionShort };
