#!/usr/bin/env python3
# Stand-in for the real items server: serves the data/ folder beside this script
# (items.json and its thumbnails) on http://127.0.0.1:8765/, the app's items_url.
import functools
import http.server
import os

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data")
handler = functools.partial(http.server.SimpleHTTPRequestHandler, directory=DATA)
http.server.ThreadingHTTPServer(("127.0.0.1", 8765), handler).serve_forever()
