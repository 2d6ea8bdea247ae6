(function () {
  // Builds a device fingerprint from what the browser exposes and hands it to the app.
  var n = window.navigator || {}, s = window.screen || {};
  var parts = [n.userAgent, n.language, (n.languages || []).join(","), n.platform, n.hardwareConcurrency,
    s.width + "x" + s.height, s.colorDepth, new Date().getTimezoneOffset(),
    (Intl && Intl.DateTimeFormat) ? Intl.DateTimeFormat().resolvedOptions().timeZone : ""];
  var text = parts.join("|"), h1 = 0x811c9dc5, h2 = 0x01000193;
  for (var i = 0; i < text.length; i++) {
    h1 = Math.imul(h1 ^ text.charCodeAt(i), 0x01000193) >>> 0;
    h2 = Math.imul(h2 + text.charCodeAt(i), 0x5bd1e995) >>> 0;
  }
  var hash = ("00000000" + h1.toString(16)).slice(-8) + ("00000000" + h2.toString(16)).slice(-8);
  if (window.jsToNative && window.jsToNative.fingerPrint) { window.jsToNative.fingerPrint(hash); }
})();
