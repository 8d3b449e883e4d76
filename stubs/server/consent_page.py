"""Stand-in for the outside consent service of the consent library com.gartetro.iab (ConsentActivity
shows its page in a WebView; AcceptConsentTask calls its "choice" API). Its data: DATA/consent/vendor-list.json.

GET  /consent            the consent page, built from the settings the app passes (siteId, cookiePolicyId,
                         jsonContent, cssUrl, fragment, small) and the vendor list; accept / refuse / save
                         post the choice to /consent/choice and hand the answer to gartetroCMP.onPreferenceExpressed
                         (set up in the page by the app's raw/gartetro_javascript)
GET  /consent/style.css  the stylesheet the app's cssURL names
POST /consent/choice     {"all": true|false} or {"purposes": {id: bool}, "vendors": {id: bool}}, with siteId,
                         cookiePolicyId, lang -> {consent, purposes, vendors, consentString}: the IAB TCF v2
                         core string of the choice
"""
import base64
import html
import json
import os
import time

STYLE = b"""body{font-family:sans-serif;margin:16px;color:#222}button{margin:8px 8px 0 0;padding:10px 16px}
label{display:block;margin:6px 0}.details-only{display:none}body.details .details-only{display:block}"""

PAGE = """<!doctype html>
<html lang="{lang}"><head><meta charset="utf-8">
<meta name="viewport" content="width=device-width,initial-scale=1">
<title>Privacy</title>{css}</head>
<body class="{body_class}">
<section id="notice"><h1>La tua privacy</h1>
<p>Il sito {site_id} e i suoi fornitori usano cookie e tecnologie simili per le finalit&agrave; elencate,
come descritto nella <a href="#cp">cookie policy n. {cookie_policy_id}</a>.</p>
<button id="accept">Accetta</button><button id="refuse">Rifiuta</button><button id="more">Personalizza</button></section>
<section id="tcf_pref" class="details-only"><h2>Finalit&agrave;</h2>{purposes}</section>
<section id="vendors" class="details-only"><h2>Fornitori</h2>{vendors}</section>
<section id="cp" class="details-only"><h2>Cookie policy n. {cookie_policy_id}</h2>
<p>Titolare: sito {site_id}. Puoi cambiare le tue scelte in ogni momento dalle impostazioni dell'app.</p></section>
<button id="save" class="details-only">Salva le scelte</button>
<pre id="result"></pre>
<script>
var settings = {settings};
function send(choice) {{
  choice.siteId = settings.siteId; choice.cookiePolicyId = settings.cookiePolicyId; choice.lang = settings.lang;
  var xhr = new XMLHttpRequest();
  xhr.open('POST', location.pathname.replace(/\\/$/, '') + '/choice');
  xhr.setRequestHeader('Content-Type', 'application/json');
  xhr.onload = function () {{
    if (window.gartetroCMP && gartetroCMP.onPreferenceExpressed) gartetroCMP.onPreferenceExpressed(JSON.parse(xhr.responseText));
    else document.getElementById('result').textContent = xhr.responseText;
  }};
  xhr.send(JSON.stringify(choice));
}}
function checked(attr) {{
  var map = {{}};
  document.querySelectorAll('input[' + attr + ']').forEach(function (c) {{ map[c.getAttribute(attr)] = c.checked; }});
  return map;
}}
document.getElementById('accept').onclick = function () {{ send({{all: true}}); }};
document.getElementById('refuse').onclick = function () {{ send({{all: false}}); }};
document.getElementById('save').onclick = function () {{ send({{purposes: checked('data-purpose'), vendors: checked('data-vendor')}}); }};
document.getElementById('more').onclick = function () {{ document.body.classList.add('details'); }};
if (settings.fragment && document.getElementById(settings.fragment)) document.getElementById(settings.fragment).scrollIntoView();
</script>
</body></html>
"""


def _vendor_list(data_dir):
    with open(os.path.join(data_dir, 'consent', 'vendor-list.json'), encoding='utf-8') as f:
        return json.load(f)


def _param(query, name):
    value = query.get(name, '')
    value = value[0] if isinstance(value, list) else value
    return '' if value in (None, 'null') else value


def _checkboxes(attr, items):
    return ''.join('<label><input type="checkbox" %s="%s"> %s</label>' % (attr, html.escape(k), html.escape(v))
                   for k, v in sorted(items.items(), key=lambda kv: int(kv[0])))


def _page(query, data_dir):
    vl = _vendor_list(data_dir)
    try:
        content = json.loads(_param(query, 'jsonContent') or '{}')
    except ValueError:
        content = {}
    settings = {'siteId': _param(query, 'siteId'), 'cookiePolicyId': _param(query, 'cookiePolicyId'),
                'lang': content.get('lang', 'it'), 'fragment': _param(query, 'fragment'), 'jsonContent': content}
    css = _param(query, 'cssUrl')
    page = PAGE.format(
        lang=html.escape(settings['lang']), site_id=html.escape(settings['siteId']),
        cookie_policy_id=html.escape(settings['cookiePolicyId']),
        css='<link rel="stylesheet" href="%s">' % html.escape(css) if css else '',
        body_class='' if _param(query, 'small') == '1' and not settings['fragment'] else 'details',
        purposes=_checkboxes('data-purpose', vl['purposes']), vendors=_checkboxes('data-vendor', vl['vendors']),
        settings=json.dumps(settings).replace('</', '<\\/'))
    return page.encode('utf-8')


def _tc_string(purposes, vendors, vl, lang, now):
    """IAB TCF v2 core string: fixed-width fields, then the vendor consents as a bit field."""
    bits = []

    def put(value, width):
        bits.append(format(value, '0%db' % width))

    def letters(text):
        for c in text.upper()[:2]:
            put(ord(c) - ord('A'), 6)

    deciseconds = int(now * 10)
    put(2, 6); put(deciseconds, 36); put(deciseconds, 36)
    put(vl['cmpId'], 12); put(vl['cmpVersion'], 12); put(1, 6); letters(lang)
    put(vl['vendorListVersion'], 12); put(vl['tcfPolicyVersion'], 6)
    put(1, 1); put(0, 1); put(0, 12)  # service-specific, standard texts, no special features
    bits.append(''.join('1' if purposes.get(str(i)) else '0' for i in range(1, 25)))
    put(0, 24); put(0, 1); letters(vl['publisherCC'])  # no legitimate interests, purpose one treatment
    max_vendor = max([int(k) for k, v in vendors.items() if v] or [0])
    put(max_vendor, 16); put(0, 1)
    bits.append(''.join('1' if vendors.get(str(i)) else '0' for i in range(1, max_vendor + 1)))
    put(0, 16); put(0, 1); put(0, 12)  # no vendor legitimate interests, no publisher restrictions
    s = ''.join(bits)
    s += '0' * (-len(s) % 8)
    return base64.urlsafe_b64encode(int(s, 2).to_bytes(len(s) // 8, 'big')).decode('ascii').rstrip('=')


def _choice(body, data_dir):
    vl = _vendor_list(data_dir)
    request = json.loads(body or b'{}')
    if 'all' in request:
        purposes = {k: bool(request['all']) for k in vl['purposes']}
        vendors = {k: bool(request['all']) for k in vl['vendors']}
    else:
        purposes = {k: bool(request.get('purposes', {}).get(k)) for k in vl['purposes']}
        vendors = {k: bool(request.get('vendors', {}).get(k)) for k in vl['vendors']}
    choice = {'consent': any(purposes.values()), 'purposes': purposes, 'vendors': vendors,
              'consentString': _tc_string(purposes, vendors, vl, request.get('lang') or 'it', time.time())}
    return json.dumps(choice).encode('utf-8')


def handle(req, method, path, query, body, data_dir):
    path = path.rstrip('/')
    if method == 'GET' and path == '/consent':
        return 200, 'text/html; charset=utf-8', _page(query, data_dir)
    if method == 'GET' and path == '/consent/style.css':
        return 200, 'text/css', STYLE
    if method == 'POST' and path == '/consent/choice':
        try:
            return 200, 'application/json', _choice(body, data_dir)
        except (ValueError, AttributeError) as e:
            return 400, 'application/json', json.dumps({'error': str(e)}).encode('utf-8')
    return None
