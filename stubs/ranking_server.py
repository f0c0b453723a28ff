"""Stand-in for the game's ranking server: python3 stubs/ranking_server.py PORT DATAFILE
(rows: difficulty name level score yyyy-mm-dd). /register?name=N gives N an id; /scores?user=ID&
difficulty=D lists D's rows, best first, with the index of ID's row, or -1."""
import json, sys
from datetime import datetime
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs, urlparse

rows = sorted((line.split() for line in open(sys.argv[2]) if line.strip()), key=lambda row: -int(row[3]))
ids = {}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        query = {key: values[0] for key, values in parse_qs(url.query).items()}
        if url.path == '/register' and 'name' in query:
            answer = {'userId': ids.setdefault(query['name'], len(ids) + 1)}
        elif url.path == '/scores' and 'user' in query and 'difficulty' in query:
            listed = [row for row in rows if row[0] == query['difficulty']]
            answer = {'playerIndex': next((i for i, row in enumerate(listed) if str(ids.get(row[1])) == query['user']), -1),
                      'entries': [{'name': row[1], 'level': int(row[2]), 'score': int(row[3]),
                                   'date': int(datetime.strptime(row[4], '%Y-%m-%d').timestamp() * 1000)} for row in listed]}
        else:
            return self.send_error(400)
        body = json.dumps(answer).encode()
        self.send_response(200)
        self.end_headers()
        self.wfile.write(body)


server = HTTPServer(('127.0.0.1', int(sys.argv[1])), Handler)
print('listening on', server.server_address, flush=True)
server.serve_forever()
