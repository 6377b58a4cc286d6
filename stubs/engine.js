'use strict';
// engine.js - part of the stand-in for the app's backend (see server.js). It replaces the scoring
// side of that backend: it turns the ball-by-ball sample data (data/matches.json) into scores,
// batting and bowling cards, fall of wickets, partnerships, over summaries, win odds and session
// (over-runs) lines, the way a live scoring feed would.
//
// An innings is { t: "a"|"b" (batting side), order: [player keys], overs: ["<bowler> <tok> ..."] }.
// A ball token is [n][wd|nb|lb|b][W<kind>[:<fielder>]]:
//   "4" four off the bat, "0" dot, "wd" one wide, "3wd" three wides, "2nb" no-ball plus two off the
//   bat, "1lb" one leg bye, "4b" four byes, "Wb" bowled, "Wc:eng_7" caught by eng_7, "Wl" lbw,
//   "Ws:eng_9" stumped, "Wr:eng_3" run out (the striker), "Wh" hit wicket.
// Strike rotates on odd runs and at the end of each over; the next batter in `order` replaces the
// one who is out.

const KINDS = { b: 'bowled', c: 'caught', l: 'lbw', s: 'stumped', r: 'run out', h: 'hit wicket' };
const FORMAT_OVERS = { t20: 20, oneday: 50, test: 90 };
const PAR = { t20: 165, oneday: 285, test: 330 };

function parseToken(tok) {
  const m = /^(\d*)(wd|nb|lb|b)?(?:W([bclrsh])(?::(\S+))?)?$/.exec(tok);
  if (!m || tok === '') throw new Error('bad ball token ' + tok);
  const type = { wd: 'wide', nb: 'noball', lb: 'legbye', b: 'bye' }[m[2]] || 'normal';
  let n = m[1] === '' ? (type === 'wide' ? 1 : 0) : Number(m[1]);
  const b = { type, bat: 0, extras: 0, legal: type !== 'wide' && type !== 'noball', wicket: !!m[3] };
  if (type === 'normal') b.bat = n;
  else if (type === 'wide') b.extras = n;
  else if (type === 'noball') { b.bat = n; b.extras = 1; }
  else b.extras = n;
  b.runs = b.bat + b.extras;
  b.ran = type === 'wide' ? n - 1 : n; // runs the batters ran: odd swaps the strike
  if (m[3]) { b.kind = KINDS[m[3]]; b.fielder = m[4] || null; }
  return b;
}

const oversStr = (balls) => `${Math.floor(balls / 6)}.${balls % 6}`.replace(/\.0$/, '');
const oversFull = (balls) => `${Math.floor(balls / 6)}.${balls % 6}`;
const rate = (runs, balls) => (balls ? (runs * 6 / balls).toFixed(2) : '0.00');
const logistic = (x) => 1 / (1 + Math.exp(-x));

function newBatter(key) {
  return { key, runs: 0, balls: 0, fours: 0, sixes: 0, dots: 0, ones: 0, twos: 0, threes: 0,
    dismissed: false, out: 'not out', started: false };
}
function newBowler(key) {
  return { key, balls: 0, runs: 0, wickets: 0, maidens: 0, wides: 0, noballs: 0, dots: 0,
    fours: 0, sixes: 0, extras: 0, legbyes: 0, byes: 0, overRuns: 0 };
}

// Plays one innings. ctx: { name(key) -> short name, startTs, format, target, side names }.
function playInnings(inn, ctx) {
  const bat = new Map(); const bowl = new Map();
  const getBat = (k) => { if (!bat.has(k)) bat.set(k, newBatter(k)); return bat.get(k); };
  const getBowl = (k) => { if (!bowl.has(k)) bowl.set(k, newBowler(k)); return bowl.get(k); };
  let next = 2; let striker = inn.order[0]; let non = inn.order[1];
  getBat(striker).started = true; getBat(non).started = true;
  const s = { runs: 0, wickets: 0, legal: 0, extras: { wide: 0, noball: 0, legbye: 0, bye: 0 } };
  const deliveries = []; const fow = []; const overs = []; const partnerships = [];
  let part = { a: striker, b: non, runs: 0, balls: 0, aRuns: 0, aBalls: 0, bRuns: 0, bBalls: 0,
    aFour: 0, aSix: 0, bFour: 0, bSix: 0, four: 0, six: 0, start: '0.0' };
  let ts = ctx.startTs;
  inn.overs.forEach((line, overNo) => {
    const [bowlerKey, ...toks] = line.trim().split(/\s+/);
    const bw = getBowl(bowlerKey);
    const ov = { over: overNo + 1, bowler: bowlerKey, runs: 0, wickets: 0, balls: [], batters: [] };
    let overRunsAgainstBowler = 0; let legalInOver = 0;
    toks.forEach((tok) => {
      const b = parseToken(tok);
      const st = getBat(striker);
      const d = { inning: ctx.inningKey, overNo, bowler: bowlerKey, striker, nonStriker: non, token: tok, ...b };
      // bookkeeping for batter
      if (b.type !== 'wide') { st.balls++; }
      st.runs += b.bat;
      if (b.bat === 4) st.fours++;
      if (b.bat === 6) st.sixes++;
      if (b.bat === 1) st.ones++; if (b.bat === 2) st.twos++; if (b.bat === 3) st.threes++;
      if (b.type !== 'wide' && b.bat === 0) st.dots++;
      // bowler
      const conceded = b.bat + (b.type === 'wide' || b.type === 'noball' ? b.extras : 0);
      bw.runs += conceded; overRunsAgainstBowler += conceded;
      if (b.legal) { bw.balls++; legalInOver++; }
      if (b.type === 'wide') bw.wides += b.extras;
      if (b.type === 'noball') bw.noballs += 1;
      if (b.type === 'legbye') bw.legbyes += b.extras;
      if (b.type === 'bye') bw.byes += b.extras;
      if (b.type === 'wide' || b.type === 'noball') bw.extras += b.extras;
      if (b.legal && b.runs === 0) bw.dots++;
      if (b.bat === 4) bw.fours++; if (b.bat === 6) bw.sixes++;
      // team
      s.runs += b.runs; if (b.extras) s.extras[b.type] += b.extras;
      if (b.legal) s.legal++;
      ov.runs += b.runs;
      // partnership
      part.runs += b.runs; if (b.type !== 'wide') part.balls++;
      if (b.bat === 4) part.four++; if (b.bat === 6) part.six++;
      if (striker === part.a) { part.aRuns += b.bat; if (b.type !== 'wide') part.aBalls++; if (b.bat === 4) part.aFour++; if (b.bat === 6) part.aSix++; }
      else { part.bRuns += b.bat; if (b.type !== 'wide') part.bBalls++; if (b.bat === 4) part.bFour++; if (b.bat === 6) part.bSix++; }
      ts += 40;
      d.ts = ts; d.ballNo = legalInOver; d.overStr = `${overNo}.${Math.min(legalInOver === 0 ? 1 : legalInOver, 6)}`;
      if (!b.legal && legalInOver < 6) d.overStr = `${overNo}.${legalInOver + 1}`;
      d.batterRuns = st.runs; d.batterBalls = st.balls;
      if (b.wicket) {
        s.wickets++; ov.wickets++;
        if (b.kind !== 'run out') bw.wickets++;
        st.dismissed = true;
        st.out = outString(b, bowlerKey, ctx.name);
        st.howOut = b.kind; st.bowler = bowlerKey; st.fielder = b.fielder;
        d.outPlayer = striker; d.outString = st.out;
        fow.push({ runs: s.runs, wicket: s.wickets, player: striker, overs: oversFull(s.legal), ball: d.overStr });
        part.end = oversFull(s.legal); part.dismissed = true;
        partnerships.push(part);
        const incoming = inn.order[next++];
        if (incoming) { getBat(incoming).started = true; striker = incoming; }
        else striker = null;
        part = { a: striker || non, b: non, runs: 0, balls: 0, aRuns: 0, aBalls: 0, bRuns: 0, bBalls: 0,
          aFour: 0, aSix: 0, bFour: 0, bSix: 0, four: 0, six: 0, start: oversFull(s.legal) };
      } else if (b.ran % 2 === 1) { [striker, non] = [non, striker]; }
      d.score = s.runs; d.wickets = s.wickets; d.legalBalls = s.legal;
      d.comment = commentary(d, ctx.name);
      deliveries.push(d); ov.balls.push(d);
    });
    if (legalInOver === 6 && overRunsAgainstBowler === 0) bw.maidens++;
    bw.overRuns = overRunsAgainstBowler;
    if (legalInOver === 6) { [striker, non] = [non, striker]; ts += 60; }
    ov.score = s.runs; ov.totalWickets = s.wickets; ov.legal = legalInOver; ov.complete = legalInOver === 6;
    ov.batters = [striker, non].filter(Boolean);
    overs.push(ov);
  });
  part.end = oversFull(s.legal); part.dismissed = false;
  if (part.a && part.b) partnerships.push(part);
  const order = inn.order.filter((k) => bat.has(k) && bat.get(k).started);
  return {
    key: ctx.inningKey, side: inn.t, team: ctx.team, runs: s.runs, wickets: s.wickets, legal: s.legal,
    overs: oversStr(s.legal), oversFull: oversFull(s.legal), extras: s.extras,
    extrasTotal: Object.values(s.extras).reduce((x, y) => x + y, 0),
    batting: order.map((k) => bat.get(k)), yetToBat: inn.order.filter((k) => !bat.has(k) || !bat.get(k).started),
    bowling: [...bowl.values()], bowlingOrder: [...bowl.keys()], fow, partnerships, deliveries, overList: overs,
    striker, nonStriker: non, lastBowler: overs.length ? overs[overs.length - 1].bowler : null,
    closed: !!inn.closed, endTs: ts,
  };
}

function outString(b, bowler, name) {
  switch (b.kind) {
    case 'bowled': return `b ${name(bowler)}`;
    case 'caught': return b.fielder === bowler ? `c & b ${name(bowler)}` : `c ${name(b.fielder)} b ${name(bowler)}`;
    case 'lbw': return `lbw b ${name(bowler)}`;
    case 'stumped': return `st ${name(b.fielder)} b ${name(bowler)}`;
    case 'run out': return `run out (${name(b.fielder)})`;
    default: return `hit wicket b ${name(bowler)}`;
  }
}

function ballLabel(d) {
  if (d.wicket) return 'W';
  const suffix = { wide: 'wd', noball: 'nb', legbye: 'lb', bye: 'b', normal: '' }[d.type];
  return d.type === 'normal' ? String(d.bat) : `${d.type === 'noball' ? d.bat + 1 : d.extras}${suffix}`;
}

function commentary(d, name) {
  const who = `${name(d.bowler)} to ${name(d.striker)}`;
  if (d.wicket) return `${who}, OUT! ${d.outString}.`;
  if (d.type === 'wide') return `${who}, ${d.extras > 1 ? d.extras + ' wides' : 'wide'}, down the leg side.`;
  if (d.type === 'noball') return `${who}, no ball${d.bat ? ', ' + d.bat + ' off the bat' : ''}.`;
  if (d.type === 'legbye' || d.type === 'bye') return `${who}, ${d.extras} ${d.type === 'bye' ? 'bye' : 'leg bye'}${d.extras > 1 ? 's' : ''}.`;
  if (d.bat === 4) return `${who}, FOUR, driven through the covers.`;
  if (d.bat === 6) return `${who}, SIX, lofted over long-on.`;
  if (d.bat === 0) return `${who}, no run, defended back to the bowler.`;
  return `${who}, ${d.bat} run${d.bat > 1 ? 's' : ''}, worked into the gap.`;
}

// Win probability for side "a" given the state after a delivery (or before the match).
function winProbA(m, innings, upto) {
  const rA = m.teamA.rating || 100; const rB = m.teamB.rating || 100;
  let pA = logistic((rA - rB) / 20);
  if (!innings.length) return pA;
  const f = m.format; const par = PAR[f] || 165;
  const cur = innings[innings.length - 1];
  const runs = upto ? upto.score : cur.runs; const wk = upto ? upto.wickets : cur.wickets;
  const legal = upto ? upto.legalBalls : cur.legal;
  let pBat;
  if (f === 'test') {
    const mine = innings.filter((i) => i.side === cur.side).reduce((x, i) => x + (i === cur ? runs : i.runs), 0);
    const theirs = innings.filter((i) => i.side !== cur.side).reduce((x, i) => x + i.runs, 0);
    pBat = logistic(((mine - theirs) + (10 - wk) * 12 - 60) / 120);
  } else {
    const total = FORMAT_OVERS[f] * 6; const left = Math.max(total - legal, 0);
    const inHand = 10 - wk;
    if (innings.length === 1) {
      const crr = legal ? runs * 6 / legal : par / (total / 6);
      const proj = runs + left / 6 * (0.5 * crr + 0.5 * par * 6 / total) * Math.pow(inHand / 10, 0.5);
      pBat = logistic((proj - par) / (0.13 * par));
    } else {
      const need = innings[0].runs + 1 - runs;
      if (need <= 0) pBat = 1; else if (!inHand || !left) pBat = 0;
      else {
        const can = left / 6 * (par * 6 / total) * Math.pow(inHand / 10, 0.55);
        pBat = logistic((can - need) / (6 + Math.sqrt(left) * 1.1));
      }
    }
  }
  pA = cur.side === 'a' ? pBat : 1 - pBat;
  return Math.min(Math.max(pA, 0.005), 0.995);
}

// Turns a win probability into the rate pair the app shows: the favourite's back / lay in paise
// (back 45 means a stake of 100 wins 45).
function oddsFromProb(m, pA) {
  const favA = pA >= 0.5; const p = favA ? pA : 1 - pA;
  const back = Math.max(1, Math.round((1 / p - 1) * 100)); const lay = back + (back < 10 ? 1 : 2);
  const dog = Math.round((1 / (1 - p) - 1) * 100);
  const fav = favA ? m.teamA : m.teamB; const other = favA ? m.teamB : m.teamA;
  const o = {
    pA: Number(pA.toFixed(3)), fav: { name: fav.n, short: fav.sN, key: fav.k, back: String(back), lay: String(lay) },
  };
  o.a = favA ? { ...o.fav } : { name: other.n, short: other.sN, key: other.k, back: String(dog), lay: String(dog + 5) };
  o.b = favA ? { name: other.n, short: other.sN, key: other.k, back: String(dog), lay: String(dog + 5) } : { ...o.fav };
  return o;
}

// "Need r runs in b balls" of a session line after the delivery `last`, as the app's r1 carries it (b1 balls, r2 runs):
// the balls left to its over mark and the runs still needed to reach the line.
const need = (last, mark, line) => ({ back: String(Math.max(0, mark * 6 - last.legalBalls)), runs: String(Math.max(0, line - last.score)) });

// Over-runs session lines for the innings in play: one market per mark (6/10/15/20 overs in a
// T20, every 10 overs in a one-day game). Line = runs so far + projected runs to the mark. The name's
// second word is the mark: the app's runs alerts read the over from it.
function sessions(m, inn, upto) {
  if (!inn || m.format === 'test') return [];
  const marks = m.format === 't20' ? [6, 10, 15, 20] : [10, 20, 30, 40, 50];
  const par = PAR[m.format]; const total = FORMAT_OVERS[m.format] * 6;
  const line = (runs, legal, wk, mark) => {
    if (legal >= mark * 6) return runs;
    const crr = legal ? runs * 6 / legal : par * 6 / total;
    const r = 0.6 * crr + 0.4 * par * 6 / total;
    return Math.round(runs + (mark * 6 - legal) / 6 * r * Math.pow((10 - wk) / 10, 0.3));
  };
  const ds = inn.deliveries.filter((d) => !upto || d.ts <= upto);
  const last = ds[ds.length - 1] || { score: 0, legalBalls: 0, wickets: 0 };
  return marks.map((mark) => {
    const hist = ds.filter((d) => d.legalBalls <= mark * 6).map((d) => line(d.score, d.legalBalls, d.wickets, mark));
    const startLine = line(0, 0, 0, mark);
    const at = ds.find((d) => d.legalBalls === mark * 6 && d.legal);
    const cur = at ? at.score : line(last.score, last.legalBalls, last.wickets, mark);
    const all = [startLine, ...hist];
    return {
      name: `${inn.team.sN} ${mark} over runs`, over: String(mark), back: String(cur), lay: String(cur + 1),
      start: String(startLine), high: String(Math.max(...all)), low: String(Math.min(...all)),
      settled: !!at, passWicket: at ? String(at.wickets) : '', wicketsAt: at ? at.wickets : null,
      rate: need(at || last, mark, cur),
    };
  });
}

// Builds the whole computed state of one match from its definition.
function computeMatch(def, db) {
  const team = (k) => db.teams.get(k);
  const teamA = team(def.a); const teamB = team(def.b);
  const m = { def, key: def.k, format: def.f, teamA, teamB };
  const name = (k) => (db.players.get(k) ? db.players.get(k).n : k || '');
  const count = { a: 0, b: 0 }; const innings = [];
  let ts = def.startTs + 1800;
  (def.innings || []).forEach((inn) => {
    count[inn.t]++;
    const inningKey = `${inn.t}_${count[inn.t]}`;
    const side = inn.t === 'a' ? teamA : teamB;
    const played = playInnings(inn, { name, startTs: ts, format: def.f, inningKey, team: side });
    played.number = count[inn.t];
    innings.push(played); ts = played.endTs + 1200;
  });
  m.innings = innings; m.name = name;
  // odds after every delivery, so the probability history can be read back by time
  const history = [{ ts: def.startTs, ...oddsFromProb(m, winProbA(m, [], null)), inning: '', over: '0.0' }];
  innings.forEach((inn, i) => {
    const before = innings.slice(0, i + 1);
    inn.deliveries.forEach((d) => {
      const o = oddsFromProb(m, winProbA(m, before, d)); d.odds = o;
      history.push({ ts: d.ts, ...o, inning: inn.key, over: d.overStr });
    });
  });
  m.oddsHistory = history;
  m.odds = history[history.length - 1];
  m.status = def.status;
  const cur = innings[innings.length - 1];
  m.current = def.status === 'started' ? cur : null;
  m.result = resultText(m);
  return m;
}

function resultText(m) {
  const { def, innings, teamA, teamB } = m;
  if (def.status === 'notstarted') return `Match starts at ${new Date(def.startTs * 1000).toUTCString().slice(17, 22)} GMT`;
  if (def.result) return def.result;
  const sideTeam = (s) => (s === 'a' ? teamA : teamB);
  const total = (s) => innings.filter((i) => i.side === s).reduce((x, i) => x + i.runs, 0);
  const cur = innings[innings.length - 1];
  if (!cur) return 'Match yet to begin';
  if (m.format !== 'test') {
    if (innings.length === 1) {
      return def.status === 'completed' ? 'No result' : `${cur.team.n} elected to bat`;
    }
    const first = innings[0]; const second = innings[1];
    const need = first.runs + 1 - second.runs;
    if (def.status === 'completed' || need <= 0 || second.wickets >= 10 || second.legal >= FORMAT_OVERS[m.format] * 6) {
      if (need <= 0) return `${second.team.n} won by ${10 - second.wickets} wickets`;
      if (need === 1) return 'Match tied';
      return `${first.team.n} won by ${need - 1} runs`;
    }
    const left = FORMAT_OVERS[m.format] * 6 - second.legal;
    return `${second.team.n} need ${need} runs in ${left} balls`;
  }
  const lead = total(cur.side) - total(cur.side === 'a' ? 'b' : 'a');
  if (innings.length === 1) return `Day ${dayOf(m, cur)} - ${cur.team.n} batting`;
  return lead >= 0 ? `${cur.team.n} lead by ${lead} runs` : `${cur.team.n} trail by ${-lead} runs`;
}

const dayOf = (m, inn) => { let tot = 0; for (const i of m.innings) { tot += i.legal; if (i === inn) break; } return Math.min(5, 1 + Math.floor(tot / 540)); };

module.exports = { computeMatch, parseToken, ballLabel, sessions, need, oversStr, oversFull, rate, FORMAT_OVERS, dayOf };
