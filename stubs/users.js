'use strict';
// users.js - part of the stand-in for the app's backend (see server.js). It replaces the account
// side of the app's REST API (sign-up with OTP, verification, completing the profile, login,
// forgot / reset / change password, profile detail and update, delete, guest users), the user's
// own data (notification settings, feedback and advertise requests, short likes, quiz attempts and
// reward points) and the editorial content (news, stats, shorts, FAQ, pages, dynamic tab, ad
// config, quiz list). Everything the app's calls change stays in memory until the server stops.
// No SMS is sent: every OTP is printed to the server's log as "OTP <countryCode> <mobileNo> <otp>".

const crypto = require('crypto');
const fs = require('fs');
const path = require('path');
const V = require('./views');

const { S, env, page, iso, newsDate, img } = V;
const now = () => new Date().toISOString();
const ok = (responseData, extra) => ({ statusCode: 1, responseData, time: now(), ...(extra || {}) });
const fail = (status, message, extra) => ({ httpStatus: status, statusCode: 0, responseData: { message }, error: { errorCode: S(status), responseMessage: message, errors: message }, time: now(), ...(extra || {}) });
const newId = () => crypto.randomBytes(12).toString('hex');
const hash = (pw, salt) => crypto.scryptSync(String(pw), salt, 32).toString('hex');

function otpFor(db, user, purpose) {
  user.otp = String(crypto.randomInt(1000, 10000)); user.otpPurpose = purpose; user.otpAt = Date.now();
  console.log(`OTP ${user.countryCode} ${user.mobileNo} ${user.otp} (${purpose})`);
}
function otpOk(user, otp) { return user.otp && S(otp) === user.otp && Date.now() - user.otpAt < 10 * 60 * 1000; }
function issue(db, user, kind) { const t = crypto.randomBytes(24).toString('hex'); db.tokens.set(t, { userId: user.id, kind: kind || 'access' }); return t; }
// the user an accessToken header (or, as CricRadioApiImpl.10 sends it, an accessToken query) names
function userOf(db, req, kind) {
  const t = S(req.headers.accesstoken || req.q.accessToken).replace(/^Bearer\s+/i, '');
  const tok = t && db.tokens.get(t);
  if (!tok || tok.kind !== (kind || 'access')) return null;
  const u = db.users.get(tok.userId);
  return u && !u.deleted ? u : null;
}
const phoneKey = (cc, no) => `${S(cc) || '+91'}|${S(no).replace(/\D/g, '')}`;
function byPhone(db, cc, no) { const id = db.phones.get(phoneKey(cc, no)); const u = id && db.users.get(id); return u && !u.deleted ? u : null; }

// user profile, long keys; `asText` gives the all-string variant some DTOs declare
function profileLong(u, asText) {
  const n = (v) => (asText ? S(v) : Number(v) || 0);
  return { _id: u.id, userId: u.id, name: u.name || '', email: u.email || '', mobileNo: u.mobileNo, countryCode: u.countryCode, gender: n(u.gender), dob: u.dob || '', dobString: u.dob || '',
    profileImage: u.photo || '', deviceTypeId: n(u.deviceTypeId || 2), deviceId: u.deviceId || '', deviceToken: u.deviceToken || '', status: true, isDeleted: !!u.deleted, isVerified: !!u.verified,
    otp: '', emailOtp: '', updatedMobileNo: '', updatedCountryCode: '', socketId: [], socialId: '', socialType: n(0), payPalCustId: '', stripeCustId: '', paypalPlanId: '', stripePlanId: '',
    payemntIntent: '', couponId: '', subscriptionId: '', topic: '', uniqueCode: u.uniqueCode, referralCode: u.uniqueCode, totalPoints: n(u.points), referralPoints: n(0), quizPoints: n(u.quizPoints),
    extraPoint: n(0), referralJoin: n(0), lastActiveTime: n(Math.floor(u.lastActive / 1000)), handSet: u.handSet || '', imei: u.imei || '', mobileVersion: u.mobileVersion || '', location: u.location || '',
    freePlanTaken: false, paymentMode: n(0), addByAdmin: false, userType: n(1), otpRetries: n(0), createdAt: iso(u.created / 1000), updatedAt: iso(u.updated / 1000), __v: n(0) };
}
// the short-key profile of GET /api/v1/user/profile/detail (user_profile_response_dto.UserProfile)
function profileShort(u) {
  const l = profileLong(u, true);
  return { i2: u.id, userId: u.id, n: l.name, email: l.email, mobileNo: l.mobileNo, countryCode: l.countryCode, gender: l.gender, dob: l.dob, dobString: l.dobString, profileImage: l.profileImage,
    deviceID: l.deviceId, deviceToken: l.deviceToken, deviceTypeID: l.deviceTypeId, s2: true, iD: false, isVerified: l.isVerified, otp: '', emailOtp: '', l2: l.location, handSet: l.handSet, imei: l.imei,
    mobileVersion: l.mobileVersion, uniqueCode: l.uniqueCode, totalPoints: l.totalPoints, quizPoints: l.quizPoints, referralPoints: '0', extraPoint: '0', referralJoin: '0',
    lastActiveTime: l.lastActiveTime, cA: l.createdAt, uA: l.updatedAt, v1: '0', socketId: [], addByAdmin: false, freePlanTaken: false, paymentMode: '0', userType: '1', socialType: '0',
    socialId: '', payPalCustId: '', payemntIntent: '', paypalPlanId: '', stripeCustId: '', stripePlanId: '', subscriptionId: '', topic: '', couponId: '', updatedCountryCode: '', updatedMobileNo: '' };
}

const R = {};
// ---- accounts
R['POST /api/v1/user/signup'] = ({ db, body }) => {
  const no = S(body.mobileNo).replace(/\D/g, ''); const cc = S(body.countryCode) || '+91';
  if (no.length < 6) return fail(400, 'Please enter a valid mobile number', { requestParams: body });
  let u = byPhone(db, cc, no);
  if (u && u.password) return ok({ message: 'This mobile number is already registered with us' }, { requestParams: body });
  if (!u) {
    u = { id: newId(), mobileNo: no, countryCode: cc, created: Date.now(), updated: Date.now(), lastActive: Date.now(), points: 0, quizPoints: 0, uniqueCode: crypto.randomBytes(4).toString('hex').toUpperCase(), transactions: [] };
    db.users.set(u.id, u); db.phones.set(phoneKey(cc, no), u.id);
  }
  Object.assign(u, { deviceId: body.deviceId, deviceToken: body.deviceToken, deviceTypeId: body.deviceTypeId, location: body.location, imei: body.imei, mobileVersion: body.mobileVersion });
  otpFor(db, u, 'signup');
  return ok({ message: 'OTP has been sent to your Mobile No.Please check.', userProfile: profileLong(u) }, { requestParams: body });
};
R['POST /api/v1/user/otp/verify'] = ({ db, body }) => {
  const u = byPhone(db, S(body.countryCode) || '+91', body.mobileNo);
  if (!u) return fail(404, 'No sign-up found for this mobile number', { requestParams: body });
  if (!otpOk(u, body.otp)) return fail(400, 'Invalid OTP', { requestParams: body });
  u.verified = true; if (u.otpPurpose !== 'reset') u.otp = null; // the reset call sends the verified OTP again
  return ok({ message: 'OTP Verified' }, { requestParams: body });
};
R['POST /api/v1/user/profile/complete'] = ({ db, body }) => {
  const u = byPhone(db, S(body.countryCode) || '+91', body.mobileNo);
  if (!u) return fail(404, 'No sign-up found for this mobile number');
  if (!u.verified) return fail(400, 'Please verify your mobile number first');
  if (!S(body.password) || S(body.password).length < 6) return fail(400, 'Password must have at least 6 characters');
  const email = S(body.email).trim().toLowerCase();
  if (email && [...db.users.values()].some((x) => x !== u && !x.deleted && x.email === email)) return fail(400, 'This email is already registered with us');
  u.salt = crypto.randomBytes(8).toString('hex'); u.password = hash(body.password, u.salt);
  Object.assign(u, { name: S(body.name).trim(), email, handSet: body.handSet, imei: body.imei, location: body.location, mobileVersion: body.mobileVersion, deviceId: body.deviceId, deviceToken: body.deviceToken, deviceTypeId: body.deviceTypeId || '2', updated: Date.now() });
  return ok({ message: 'You are successfully registered', accessToken: issue(db, u), userProfile: profileLong(u) });
};
R['POST /api/v1/user/login'] = ({ db, body }) => {
  const email = S(body.email).trim().toLowerCase();
  const u = (S(body.mobileNo) && byPhone(db, S(body.countryCode) || '+91', body.mobileNo)) || (email && [...db.users.values()].find((x) => !x.deleted && x.email === email));
  if (!u || !u.password || hash(body.password, u.salt) !== u.password) return fail(401, 'Invalid credentials', { requestParams: body });
  Object.assign(u, { deviceId: body.deviceId || u.deviceId, deviceToken: body.deviceToken || u.deviceToken, lastActive: Date.now() });
  return ok({ message: 'You are successfully logged in', accessToken: issue(db, u), refreshToken: issue(db, u, 'refresh'), userProfile: profileLong(u) }, { requestParams: { ...body, password: undefined } });
};
R['POST /api/v1/user/forgot/password'] = ({ db, body }) => {
  const u = byPhone(db, body.countryCode, body.mobileNo);
  if (!u || !u.password) return fail(404, 'This mobile number is not registered with us', { requestParams: { countryCode: S(body.countryCode), mobileNo: S(body.mobileNo) } });
  otpFor(db, u, 'reset');
  return { statusCode: 1, responseData: { message: 'OTP has been sent to your Mobile No.Please check.', accessToken: issue(db, u, 'reset') }, requestParams: { countryCode: u.countryCode, mobileNo: u.mobileNo, otp: '' }, time: now() };
};
R['POST /api/v1/user/reset/password'] = (req) => {
  const { db, body } = req; const u = userOf(db, req, 'reset');
  if (!u) return fail(401, 'Invalid or expired reset token');
  if (!otpOk(u, body.otp)) return fail(400, 'Invalid OTP');
  if (S(body.password).length < 6) return fail(400, 'Password must have at least 6 characters');
  u.salt = crypto.randomBytes(8).toString('hex'); u.password = hash(body.password, u.salt); u.otp = null; u.updated = Date.now();
  for (const [t, v] of db.tokens) if (v.userId === u.id && v.kind === 'reset') db.tokens.delete(t);
  return { statusCode: 1, responseData: { message: 'Password Reset Successsfully', accessToken: issue(db, u), userProfile: profileLong(u, true) }, requestParams: { ...body, password: '' }, time: now() };
};
R['POST /api/v1/user/profile/changePassword'] = (req) => {
  const { db, body } = req; const u = userOf(db, req);
  if (!u) return fail(401, 'Unauthorized');
  if (hash(body.oldPassword, u.salt) !== u.password) return fail(400, 'Old password is incorrect');
  if (S(body.newPassword).length < 6) return fail(400, 'Password must have at least 6 characters');
  u.salt = crypto.randomBytes(8).toString('hex'); u.password = hash(body.newPassword, u.salt); u.updated = Date.now();
  return ok({ message: 'Password change successfully.' }, { requestParams: { oldPassword: '', newPassword: '' } });
};
R['GET /api/v1/user/profile/detail'] = (req) => {
  const u = userOf(req.db, req);
  if (!u) return { httpStatus: 401, rd: { ms: 'Unauthorized' }, scc: 0, t12: now() };
  u.lastActive = Date.now();
  return env({ ms: 'Profile fetched', userProfile: profileShort(u) }, { requestParams: { id: u.id } });
};
R['POST /api/v1/user/profile/update'] = (req) => {
  const { db, body, files } = req; const u = userOf(db, req);
  if (!u) return fail(401, 'Unauthorized');
  ['name', 'dob', 'mobileNo', 'countryCode'].forEach((k) => { if (S(body[k])) u[k] = S(body[k]); });
  if (body.gender !== undefined && body.gender !== '') u.gender = Number(body.gender) || 0;
  const photo = files && files.profileImage;
  if (photo && photo.data.length) {
    const ext = (path.extname(photo.filename || '') || '.jpg').toLowerCase().replace(/[^.a-z0-9]/g, '');
    const name = `${u.id}${ext}`;
    fs.mkdirSync(db.uploadDir, { recursive: true }); fs.writeFileSync(path.join(db.uploadDir, name), photo.data);
    u.photo = `${db.baseUrl()}/uploads/${name}`;
  }
  u.updated = Date.now();
  return ok({ message: 'Profile has been updated', userProfile: profileLong(u) });
};
const deleteProfile = (req) => {
  const u = userOf(req.db, req);
  if (!u) return { httpStatus: 401, statusCode: '0', responseData: { success: false, message: 'Unauthorized' }, error: { errorCode: '401', responseMessage: 'Unauthorized' }, time: now() };
  u.deleted = true; req.db.phones.delete(phoneKey(u.countryCode, u.mobileNo));
  for (const [t, v] of req.db.tokens) if (v.userId === u.id) req.db.tokens.delete(t);
  return { statusCode: '1', responseData: { success: true, message: 'Account deleted' }, time: now() };
};
// DeleteProfileRequestBlock sets no verb; the old piece used GET; DELETE and POST are taken too
R['DELETE /api/v1/user/profile/delete'] = deleteProfile;
R['GET /api/v1/user/profile/delete'] = deleteProfile;
R['POST /api/v1/user/profile/delete'] = deleteProfile;
R['POST /api/v1/guestUser/add'] = ({ db, body }) => {
  const known = [...db.guests.values()].find((g) => (body.deviceId && g.deviceId === body.deviceId) || (body.userId && g.id === body.userId));
  const g = known || { id: newId(), created: Date.now() };
  Object.assign(g, { deviceId: body.deviceId, deviceToken: body.deviceToken, imei: body.imei, handSet: body.handSet, mobileVersion: body.mobileVersion, location: body.location, lastActive: Date.now() });
  db.guests.set(g.id, g);
  return { statusCode: '1', responseData: { _id: g.id }, time: now() };
};

// ---- notification settings: per user (accessToken) or per guest (guestUserId)
function subscriber(req, guestUserId) {
  const u = userOf(req.db, req);
  if (u) return { key: `u:${u.id}`, id: u.id };
  const g = req.db.guests.get(S(guestUserId));
  return g ? { key: `g:${g.id}`, id: g.id } : null;
}
function settingsOf(db, key) {
  if (!db.notifications.has(key)) db.notifications.set(key, { id: newId(), match: new Map(), series: new Map(), team: new Map(), player: new Map(), created: now(), updated: now() });
  return db.notifications.get(key);
}
R['POST /api/v1/notification/updateUserNotification'] = (req) => {
  const { db, body } = req; const who = subscriber(req, body.guestUserId);
  if (!who) return fail(401, 'A valid accessToken or guestUserId is needed');
  const s = settingsOf(db, who.key);
  const apply = (map, o) => { if (!o || (!o.key && !o.name)) return; const k = S(o.key || o.name); if (o.action === true) map.set(k, { key: k, name: S(o.name), at: now() }); else if (o.action === false) map.delete(k); };
  apply(s.match, body.match); apply(s.series, body.series); apply(s.team, body.teamA); apply(s.team, body.teamB); apply(s.player, body.player);
  s.updated = now();
  const m = body.match && db.match(S(body.match.key));
  const rp = (o) => ({ action: o ? o.action : null, key: o ? S(o.key) : '', name: o ? S(o.name) : '', matchDate: '', data: [], blockMatch: [], blockSeries: [], blockTeam: [], isNext: false, isPrevious: false });
  return { statusCode: 1, time: now(), requestParams: { guestUserId: S(body.guestUserId), mainUserId: who.key.startsWith('u:') ? who.id : '', match: { ...rp(body.match), matchDate: m ? iso(m.def.startTs) : '' }, series: rp(body.series), teamA: rp(body.teamA), teamB: rp(body.teamB) },
    responseData: { message: 'Notification settings updated', result: { _id: s.id, mainUserId: who.id, created: s.created, updated: s.updated, __v: 0,
      blockMatch: [...s.match.values()].map((x) => { const mm = db.match(x.key); return { _id: x.key, key: x.key, name: x.name, matchDate: mm ? iso(mm.def.startTs) : '' }; }),
      blockSeries: [...s.series.values()].map((x) => ({ _id: x.key, key: x.key, name: x.name })), blockTeam: [...s.team.keys()] } } };
};
R['GET /api/v1/notification/getUserNotification'] = (req) => {
  const who = subscriber(req, req.q.guestUserId);
  if (!who) return { httpStatus: 401, rd: { ms: 'A valid accessToken or guestUserId is needed' }, scc: 0, t12: now() };
  const s = settingsOf(req.db, who.key);
  return env({ ms: 'Active notifications', i2: s.id, mainUserId: who.id, v1: 0, blockMatch: [...s.match.values()].map((x) => ({ i2: x.key, k: x.key, n: x.name })),
    blockSeries: [...s.series.values()].map((x) => ({ i2: x.key, k: x.key, n: x.name })), blockTeam: [...s.team.keys()], blockPlayer: [...s.player.keys()] }, { requestParams: { id: who.id } });
};

// ---- feedback and advertise requests
R['POST /api/v1/feedback/add'] = ({ db, body }) => {
  if (!S(body.description).trim()) return fail(400, 'Please describe your feedback', { requestParams: body });
  const r = { _id: newId(), name: S(body.name), email: S(body.email || body.emailId), countryCode: S(body.countryCode), mobileNo: S(body.mobileNo || body.mobile), description: S(body.description), imp: false, createdAt: now(), updatedAt: now(), __v: 0 };
  db.feedback.push(r);
  return ok({ message: 'Thank you for your feedback', result: r }, { requestParams: { countryCode: r.countryCode, description: r.description, email: r.email, name: r.name } });
};
R['POST /api/v1/advertisement/add'] = ({ db, body }) => {
  if (!S(body.companyName || body.name).trim()) return fail(400, 'Please enter your company name', { requestParams: body });
  const r = { _id: newId(), name: S(body.name), companyName: S(body.companyName), email: S(body.email || body.emailId), countryCode: S(body.countryCode), mobileNo: S(body.mobileNo || body.mobile),
    budget: Number(body.budget) || 0, description: S(body.description), imp: false, createdAt: now(), updatedAt: now(), __v: 0 };
  db.advertise.push(r);
  const { _id, imp, createdAt, updatedAt, __v, ...rp } = r;
  return ok({ message: 'Your request has been received', result: r }, { requestParams: rp });
};

// Admin (tests): what feedback and advertise requests reached the server.
R['GET /admin/inbox'] = ({ db }) => ({ feedback: db.feedback, advertise: db.advertise });

// ---- editorial content
const rel = (db, v) => db.relTs(v);
R['GET /api/v2/news/getNews'] = ({ db, q }) => {
  const list = db.content.news.filter((n) => !q.tag || n.tags.some((t) => V.has(t, q.tag)) || V.has(n.cat, q.tag)).sort((x, y) => rel(db, y.at) - rel(db, x.at));
  return env({ ms: 'News fetched', news: page(list, q).items.map((n) => ({ i2: n.id, c2: n.cat, t3: n.title, u: `https://cricradio.example/news/${n.id}`, s5: n.source, cA: iso(rel(db, n.at)), uA: iso(rel(db, n.at)), u2: iso(rel(db, n.at)), iA: '1', iE: false, cII: n.id, dt: n.desc,
    d3: { d4: n.desc, e: n.editor, hL1: n.headline, sL: n.sub, i3: img('news', n.id), iC: n.headline, p: newsDate(rel(db, n.at)) } })) });
};
R['GET /api/v2/stats'] = ({ db, q }) => {
  const list = db.content.stats.filter((s) => !q.tag || s.tags.some((t) => V.has(t, q.tag))).sort((x, y) => rel(db, y.at) - rel(db, x.at));
  const stamp = (ts) => new Date(ts * 1000).toISOString();
  return env({ message: 'Stats fetched', stats: page(list, q).items.map((s) => ({ i2: s.id, t3: s.title, s4: s.sub, m: s.match, s5: s.source, u: `https://cricradio.example/stats/${s.id}`, iA: '1', t5: s.tags,
    publishDate: stamp(rel(db, s.at)), cA: stamp(rel(db, s.at)), uA: stamp(rel(db, s.at)), v1: '0' })) }, { requestParams: { id: '' } });
};
R['GET /api/v2/shorts'] = ({ db, q }) => {
  const dev = S(q.deviceId);
  const list = [...db.content.shorts].sort((x, y) => rel(db, y.at) - rel(db, x.at));
  return env({ ms: 'Shorts fetched', shorts: list.map((s) => { const likes = db.likes.get(s.id) || new Set();
    return { i2: s.id, sI: s.id, t3: s.title, d2: s.desc, t5: s.tags, u: s.video, tU: img('shorts', s.id), l3: S(s.likes + likes.size), dislikes: S(s.dislikes), s3: S(s.shares), iA: '1', v1: '0',
      cA: iso(rel(db, s.at)), uA: iso(rel(db, s.at)), hL: !!dev && likes.has(dev) }; }) });
};
R['POST /api/v2/shorts/like'] = ({ db, body }) => {
  const s = db.content.shorts.find((x) => x.id === S(body.shortId));
  if (!s) return fail(404, 'Short not found');
  if (!S(body.deviceId)) return fail(400, 'deviceId is needed');
  if (!db.likes.has(s.id)) db.likes.set(s.id, new Set());
  const set = db.likes.get(s.id); if (body.isLike === false || body.isLike === 'false') set.delete(S(body.deviceId)); else set.add(S(body.deviceId));
  return ok({ message: 'Like updated', shortId: s.id, likes: s.likes + set.size, hasLiked: set.has(S(body.deviceId)) });
};
R['GET /api/v1/faqs/getFaqs'] = ({ db, q }) => {
  const pg = page(db.content.faq, q);
  return env({ ms: 'FAQ fetched', r3: { faqs: pg.items.map((f, i) => ({ i2: `faq${db.content.faq.indexOf(f) + 1}`, question: f.q, answer: f.a, cA: iso(db.startTs), uA: iso(db.startTs), v1: '0' })), isNext: pg.isNext, isPrevious: pg.isPrevious } });
};
R['GET /api/v1/dynamicPages/getPages'] = ({ db, q }) => {
  const p = db.content.pages; const name = S(q.pageName);
  const d = { i2: 'pages', cA: iso(db.startTs), uA: iso(db.startTs), v1: 0 };
  const map = { aboutUs: 'aboutUs', about: 'aboutUs', contactUs: 'contactUs', contact: 'contactUs', disclaimer: 'disclaimer', pc: 'pc', privacy: 'pc', privacyPolicy: 'pc', tc: 'tc', terms: 'tc', termsAndConditions: 'tc' };
  const pick = map[name] || Object.keys(map).find((k) => k.toLowerCase() === name.toLowerCase()) && map[Object.keys(map).find((k) => k.toLowerCase() === name.toLowerCase())];
  if (pick) d[pick] = p[pick]; else Object.assign(d, p);
  return env({ ms: pick || !name ? 'Page fetched' : 'Page not found', d }, { requestParams: { name } });
};
R['GET /api/v1/match/home/dynamic-tab'] = ({ db }) => {
  const t = db.content.dynamicTab; return env({ ms: 'Dynamic tab fetched', n: t.name, t4: t.text, u: t.url, l1: t.logo }, { requestParams: { id: '' } });
};
R['GET /api/v2/ads/config'] = ({ db }) => ({ statusCode: '1', time: now(), responseData: { message: 'Ad config fetched',
  features: db.content.ads.map((a) => ({ ...a, size: S(a.size).toLowerCase(), frequency: { count: S(a.frequency) }, adminId: 'admin', updatedAt: iso(db.startTs) })) } });

// ---- quizzes and reward points
R['GET /api/v2/quiz'] = ({ db }) => ({ statusCode: 1, time: now(), responseData: { message: 'Quizzes fetched',
  quizRewardPoints: db.content.quizzes.reduce((x, z) => x + z.pointsPerAnswer * z.questions.length, 0),
  quizzes: db.content.quizzes.map((z) => ({ _id: z.id, id: z.id, title: z.title, description: z.desc, photo: img('quiz', z.id), maxTime: z.maxTime,
    quizRewardPoints: S(z.pointsPerAnswer * z.questions.length), totalQuestions: S(z.questions.length) })) } });
R['POST /api/v2/quiz/attempt/start'] = (req) => {
  const { db, body } = req; const z = db.content.quizzes.find((x) => x.id === S(body.quizId));
  if (!z) return { statusCode: 0, error: { errorCode: 404, responseMessage: 'Quiz not found', errors: 'Quiz not found' }, time: now() };
  const u = userOf(db, req);
  const a = { id: newId(), quizId: z.id, userId: u ? u.id : '', started: Date.now(), complete: false };
  db.attempts.set(a.id, a);
  return { statusCode: 1, time: now(), responseData: { message: 'Quiz started', attemptId: a.id,
    questions: z.questions.map((x) => ({ _id: x.id, questionText: x.text, questionImage: '', options: x.options.map((o, i) => ({ _id: `${x.id}_o${i + 1}`, optionText: o })) })) } };
};
// points go to the user named by an accessToken sent with the start or finish call
R['POST /api/v2/quiz/attempt/finish'] = (req) => {
  const { db, body } = req; const a = db.attempts.get(S(body.attemptId));
  const err = (m) => ({ statusCode: '0', error: { errorCode: '400', responseMessage: m, errors: {} }, time: now() });
  if (!a || a.quizId !== S(body.quizId)) return err('Attempt not found');
  if (a.complete) return err('This attempt is already finished');
  const z = db.content.quizzes.find((x) => x.id === a.quizId);
  const given = new Map((body.attemptQuestions || []).map((x) => [S(x.questionId), S(x.optionId)]));
  a.answers = z.questions.map((x) => { const right = `${x.id}_o${x.answer + 1}`; const opt = given.get(x.id) || '';
    const oi = Number(opt.split('_o')[1]) - 1;
    return { questionId: x.id, optionId: opt, isCorrect: opt === right, rightAnswer: x.options[x.answer], questionText: x.text, optionText: x.options[oi] || '' }; });
  a.right = a.answers.filter((x) => x.isCorrect).length; a.points = a.right * z.pointsPerAnswer; a.complete = true; a.finished = Date.now();
  const u = userOf(db, req) || (a.userId && db.users.get(a.userId));
  if (u && !a.userId) a.userId = u.id;
  if (u && a.points) { u.points += a.points; u.quizPoints += a.points; u.transactions.push({ text: `${z.title}: ${a.right}/${z.questions.length} right`, type: '1', points: S(a.points), createdAt: now() }); }
  return { statusCode: '1', time: now(), responseData: { attemptId: a.id, rightAnswers: S(a.right), totalQuestions: S(z.questions.length), pointsWon: S(a.points), message: 'Quiz finished' } };
};
R['GET /api/v2/quiz/attempt'] = ({ db, q }) => {
  const a = db.attempts.get(S(q.attemptId));
  if (!a) return { statusCode: '0', time: now(), responseData: { message: 'Attempt not found' } };
  const z = db.content.quizzes.find((x) => x.id === a.quizId);
  return { statusCode: '1', time: now(), responseData: { _id: a.id, isComplete: a.complete, attempt: a.answers || [], userId: a.userId, quizId: a.quizId, timestamp: S(a.finished || a.started), __v: '0',
    pointsWon: S(a.points || 0), rightAnswers: S(a.right || 0), totalQuestions: S(z.questions.length), message: a.complete ? 'Attempt result' : 'Attempt not finished' } };
};
R['GET /api/v2/rewardPoints/user'] = (req) => {
  const u = userOf(req.db, req);
  if (!u) return { httpStatus: 401, statusCode: '0', responseData: { message: 'Unauthorized' }, time: now() };
  return { statusCode: '1', time: now(), responseData: { message: 'Reward points fetched', points: S(u.points), transactions: [...u.transactions].reverse() } };
};

module.exports = { R, userOf };
