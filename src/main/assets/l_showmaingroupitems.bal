{"views": [
  {"name": "pnl_bk", "type": "Panel", "parent": "", "left": 0, "top": 0, "width": "100%", "height": 48, "color": "#FFFFFFFF"},
  {"name": "pnl_hlv", "type": "Panel", "parent": "pnl_bk", "left": 0, "top": 4, "width": "100%", "height": 40}
]}
